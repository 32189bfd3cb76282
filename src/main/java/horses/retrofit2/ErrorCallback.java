package horses.retrofit2;

public interface ErrorCallback {

    /**
     * Cuando falló la llamada
     */
    void failure();

}
