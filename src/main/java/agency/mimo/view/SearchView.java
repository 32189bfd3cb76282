/*
 * Builds in code a horizontal bar of a close-icon back button and a single-line search field.
 * getView must run before showKeyboard, since only getView creates the field; the back button
 * reports through SearchViewCallback.onBack.
 */
package agency.mimo.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * The search bar that slides in over the toolbar: a back button and the search field.
 */
public class SearchView {

    public interface SearchViewCallback {

        void onBack();

    }

    private EditText searchText;

    public View getView(Activity activity, SearchViewCallback callback) {
        LinearLayout layout = new LinearLayout(activity);
        ImageButton back = new ImageButton(activity);
        back.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        back.setOnClickListener(v -> callback.onBack());
        searchText = new EditText(activity);
        searchText.setSingleLine(true);
        layout.addView(back);
        // Zero width with weight 1 makes the field take all the width left after the button.
        layout.addView(searchText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return layout;
    }

    public void showKeyboard() {
        // Focus comes first, because the soft keyboard opens for the focused field.
        searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) searchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
    }
}
