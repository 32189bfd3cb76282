/*
 * Wraps the account-level endpoints of the Api service (sign-up, sign-in, lookup by id or
 * category, password change and a Twitter lookup) as static methods that queue the call
 * asynchronously. Each method sends a 2xx body to success.done and sends every other result, a
 * transport failure or an exception inside the handler to error.failure without detail. No state
 * is shared between the methods.
 */
package agency.mimo.bussines;

import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.service.Api;

import com.google.gson.JsonObject;

import horses.retrofit2.ErrorCallback;
import horses.retrofit2.SuccessCallback;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserBusiness {

    /**
     * Registers a user from the mail, password and names in user; the id and other fields of user
     * are not sent.
     */
    public static void createUser(UserEntity user, final SuccessCallback<UserEntity> success, final ErrorCallback error) {
        Api.getService().createUser(
                user.getMail(),
                user.getPassword(),
                user.getFirstName(),
                user.getLastName())
                .enqueue(new Callback<UserEntity>() {
                    @Override
                    public void onResponse(Response<UserEntity> response, Retrofit retrofit) {
                        try {
                            // The try also wraps success.done, so an exception in the caller's
                            // handler is reported through error.failure.
                            if (response.isSuccess()) success.done(response.body());
                            else error.failure();
                        } catch (Exception e) {
                            error.failure();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        error.failure();
                    }
                });
    }

    /**
     * Sends only mail and password. If the server rejects the login with a non-2xx status, the
     * caller sees the same error.failure as for a network error.
     */
    public static void signInUser(UserEntity userEntity, final SuccessCallback<UserEntity> success, final ErrorCallback error) {
        Api.getService().signInUser(
                userEntity.getMail(),
                userEntity.getPassword())
                .enqueue(new Callback<UserEntity>() {
                    @Override
                    public void onResponse(Response<UserEntity> response, Retrofit retrofit) {
                        try {
                            if (response.isSuccess()) success.done(response.body());
                            else error.failure();
                        } catch (Exception e) {
                            error.failure();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        error.failure();
                    }
                });
    }

    /**
     * Fetches one user by id; a 2xx reply with no body passes null to done.
     */
    public static void findUser(int id, final SuccessCallback<UserEntity> success, final ErrorCallback error) {
        Api.getService().findUser(id)
                .enqueue(new Callback<UserEntity>() {
                    @Override
                    public void onResponse(Response<UserEntity> response, Retrofit retrofit) {
                        try {
                            if (response.isSuccess()) success.done(response.body());
                            else error.failure();
                        } catch (Exception e) {
                            error.failure();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        error.failure();
                    }
                });
    }

    /**
     * Lists users for a category id through searchByCategory. An empty list is still a success and
     * reaches done as is.
     */
    public static void findUsersByCategory(int category, final SuccessCallback<ArrayList<UserEntity>> success, final ErrorCallback error) {
        Api.getService().searchByCategory(category)
                .enqueue(new Callback<ArrayList<UserEntity>>() {
                    @Override
                    public void onResponse(Response<ArrayList<UserEntity>> response, Retrofit retrofit) {
                        try {
                            if (response.isSuccess()) success.done(response.body());
                            else error.failure();
                        } catch (Exception e) {
                            error.failure();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        error.failure();
                    }
                });
    }

    /**
     * newPassword is sent exactly as given; this method does no length or confirmation check.
     */
    public static void updatePassword(int id, final String newPassword, final SuccessCallback<UserEntity> success, final ErrorCallback error) {
        Api.getService().updatePassword(
                id,
                newPassword
        ).enqueue(new Callback<UserEntity>() {
            @Override
            public void onResponse(Response<UserEntity> response, Retrofit retrofit) {
                try {
                    if (response.isSuccess()) success.done(response.body());
                    else error.failure();
                } catch (Exception e) {
                    error.failure();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                error.failure();
            }
        });
    }

    /**
     * Looks up a Twitter user by the given handle through the same service and returns the reply
     * as a raw JsonObject.
     */
    public static void twitterUser(final String user, final SuccessCallback<JsonObject> success, final ErrorCallback error) {
        Api.getService().getTwitterUser(
                user
        ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Response<JsonObject> response, Retrofit retrofit) {
                try {
                    if (response.isSuccess()) success.done(response.body());
                    else error.failure();
                } catch (Exception e) {
                    error.failure();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                error.failure();
            }
        });
    }
}
