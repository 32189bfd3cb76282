package agency.mimo.presentation.fragments;

import android.view.ViewTreeObserver;

final class DetailInfoFragmentLambda1 implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final DetailInfoFragmentLambda1 instance = new DetailInfoFragmentLambda1();

    private DetailInfoFragmentLambda1() {
    }

    public static ViewTreeObserver.OnGlobalLayoutListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onGlobalLayout() {
        DetailInfoFragment.resizeModelViews();
    }
}
