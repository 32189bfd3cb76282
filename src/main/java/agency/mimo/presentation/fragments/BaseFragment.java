package agency.mimo.presentation.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import horses.application.EventBus;

/**
 * Inflates getFragmentView, binds its views, keeps the activity and hands on to onCreate().
 * While its view stands it receives the activity results that its activity posts to EventBus.
 */
public abstract class BaseFragment extends Fragment implements EventBus.Subscriber {

    protected AppCompatActivity activity;

    protected abstract int getFragmentView();

    protected abstract void onCreate();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentView(), container, false);
        ButterKnife.bind(this, view);
        activity = (AppCompatActivity) getActivity();
        onCreate();
        EventBus.getInstance().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getInstance().unregister(this);
        super.onDestroyView();
    }
}
