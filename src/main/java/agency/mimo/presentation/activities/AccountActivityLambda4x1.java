package agency.mimo.presentation.activities;

import android.view.View;

final class AccountActivityLambda4x1 implements View.OnClickListener {
    private final AccountActivityClosure4 closure;

    AccountActivityLambda4x1(AccountActivityClosure4 closure) {
        this.closure = closure;
    }

    @Override
    public void onClick(View view) {
        this.closure.onFailureClick(view);
    }
}
