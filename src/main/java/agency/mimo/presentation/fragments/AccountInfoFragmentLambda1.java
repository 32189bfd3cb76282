package agency.mimo.presentation.fragments;

import android.view.ViewTreeObserver;

final class AccountInfoFragmentLambda1 implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final AccountInfoFragmentLambda1 instance = new AccountInfoFragmentLambda1();

    private AccountInfoFragmentLambda1() {
    }

    // Stateless listener, shared as a single instance
    public static ViewTreeObserver.OnGlobalLayoutListener getInstance() {
        return instance;
    }

    @Override
    public void onGlobalLayout() {
        AccountInfoFragment.resizeModelViews();
    }
}
