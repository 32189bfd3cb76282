package horses.retrofit2;

public interface SuccessCallback<T> {

    /**
     * Cuando se completó la llamada y se obtuvo la respuesta
     */
    void done(T body);

}
