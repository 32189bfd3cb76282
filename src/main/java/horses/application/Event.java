/*
 * Immutable copy of the three onActivityResult arguments, so one result can wait in EventBus's
 * queue and reach each subscriber unchanged.
 */
package horses.application;

import android.content.Intent;

/**
 * An activity result, as handed on through EventBus.
 */
public class Event {

    private final int requestCode;
    private final int resultCode;
    /**
     * Null when the result came with no data.
     */
    private final Intent data;

    public Event(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
