package horses.retrofit2;

public interface SimpleCallback<T> {

    /**
     * Cuando se completó la llamada y se obtuvo la respuesta
     */
    void done(T body);

    /**
     * Cuando falló la llamada
     */
    void failure();

}
