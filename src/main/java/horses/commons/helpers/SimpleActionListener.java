package horses.commons.helpers;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * Clase para obtener un listener del componente EditText cuando le llega el accion = send
 */
public class SimpleActionListener {

    private static EditText editText;
    private static Callback callback;

    public static SimpleActionListener send(EditText editText, Callback callback) {
        SimpleActionListener.editText = editText;
        SimpleActionListener.callback = callback;
        return new SimpleActionListener();
    }

    public SimpleActionListener() {
        // Cada listener conserva el callback con el que fue creado
        final Callback listenerCallback = callback;
        editText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                listenerCallback.done();
                handled = true;
            }
            return handled;
        });
        // Ningún campo estático retiene el EditText, ni con él su pantalla, una vez puesto el listener
        editText = null;
        callback = null;
    }

    public interface Callback {

        void done();

    }

}
