package agency.mimo.presentation.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

/**
 * Shows the layout of getView, binds its views, then hands on to onCreate().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar toolbar;

    protected abstract int getView();

    protected abstract void onCreate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getView());
        ButterKnife.bind(this);
        onCreate();
    }
}
