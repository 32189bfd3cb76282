/*
 * Wraps each person-profile endpoint of the Api service in a static method that copies fields out
 * of entity objects into call arguments and queues the call asynchronously. Every method handles
 * the reply the same way: a successful HTTP status passes the deserialised body to success.done,
 * while an error status, a transport failure or an exception thrown while handling the reply calls
 * error.failure with no detail. No fields are kept, so calls share no state and need no order
 * among themselves. Each talent category has a create and an update method that send the same
 * fields, and the caller picks which one to use.
 */
package agency.mimo.bussines;

import agency.mimo.model.entities.ActorEntity;
import agency.mimo.model.entities.ArtistEntity;
import agency.mimo.model.entities.ModelingEntity;
import agency.mimo.model.entities.MusicEntity;
import agency.mimo.model.entities.PersonEntity;
import agency.mimo.model.entities.PersonPhotoEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.entities.YoutuberEntity;
import agency.mimo.model.service.Api;

import com.google.gson.JsonObject;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import horses.retrofit2.ErrorCallback;
import horses.retrofit2.SuccessCallback;

import java.io.File;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PersonBusiness {

    /**
     * Builds a new person profile from personEntity and ties it to userEntity, of which only the
     * id is read. A null entity argument throws NullPointerException on the calling thread before
     * anything is queued, so neither callback runs in that case.
     */
    public static void createPerson(UserEntity userEntity, PersonEntity personEntity, SuccessCallback<PersonEntity> success, ErrorCallback error) {
        Api.getService().createPerson(
                userEntity.getId(),
                personEntity.getIdCountry(),
                personEntity.getCountryShow(),
                personEntity.getAddress(),
                personEntity.getBirdDate(),
                personEntity.getBirdDateShow(),
                personEntity.getDescription(),
                personEntity.getLanguageArray(),
                personEntity.getSex(),
                personEntity.getPhone()
        ).enqueue(new Callback<PersonEntity>() {
            @Override
            public void onResponse(Response<PersonEntity> response, Retrofit retrofit) {
                // The try also covers success.done, so an exception thrown inside the caller's
                // success handler ends in error.failure, after the success path has already
                // started.
                try {
                    // isSuccess is true only for 2xx status codes, so a 4xx or 5xx reply takes the
                    // else branch even when the server sent a body; a 2xx reply with no content
                    // passes null to done.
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
     * Uploads one photo for the given id and type; on success the caller gets the
     * PersonPhotoEntity the server returns.
     */
    public static void uploadSimplePhoto(int id, int type, File photo, SuccessCallback<PersonPhotoEntity> success, ErrorCallback error) {
        // The body is always labelled image/jpeg, whatever the file holds; OkHttp reads the file
        // only when the request is written, so a missing or unreadable file shows up later through
        // onFailure rather than as an exception here.
        Api.getService().uploadSimplePhoto(
                id,
                type,
                RequestBody.create(MediaType.parse("image/jpeg"), photo)

        ).enqueue(new Callback<PersonPhotoEntity>() {
            @Override
            public void onResponse(Response<PersonPhotoEntity> response, Retrofit retrofit) {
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
     * Same upload as uploadSimplePhoto, but idOld is also sent, as the last service argument after
     * the photo body.
     */
    public static void uploadUpdatePhoto(int id, int type, File photo, int idOld, SuccessCallback<PersonPhotoEntity> success, ErrorCallback error) {
        Api.getService().uploadUpdatePhoto(
                id,
                type,
                RequestBody.create(MediaType.parse("image/jpeg"), photo),
                idOld
        ).enqueue(new Callback<PersonPhotoEntity>() {
            @Override
            public void onResponse(Response<PersonPhotoEntity> response, Retrofit retrofit) {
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
     * Sends the twitter string for the given id as is, with no trimming or checks here, and hands
     * back the PersonEntity from the reply.
     */
    public static void updateTwitterUser(int id, String twitter, SuccessCallback<PersonEntity> success, ErrorCallback error) {
        Api.getService().updateTwitterUser(id, twitter).enqueue(new Callback<PersonEntity>() {
            @Override
            public void onResponse(Response<PersonEntity> response, Retrofit retrofit) {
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
     * Only the id is read from personEntity; every other value comes from modelingEntity in a
     * fixed positional order that must match the service method's parameters, since several share
     * a type and would not be caught if swapped. Success yields a UserEntity, not either entity
     * passed in.
     */
    public static void createPersonModeling(PersonEntity personEntity, ModelingEntity modelingEntity, SuccessCallback<UserEntity> success, ErrorCallback error) {
        Api.getService().createPersonModel(
                personEntity.getId(),
                modelingEntity.getSubCategoriesArray(),
                modelingEntity.getAlternativesArray(),
                modelingEntity.getEthnicityId(),
                modelingEntity.getHairColor(),
                modelingEntity.getEyeColor(),
                modelingEntity.getHeight(),
                modelingEntity.getBreast(),
                modelingEntity.getWaist(),
                modelingEntity.getHips(),
                modelingEntity.getDressSize(),
                modelingEntity.getCoatSize(),
                modelingEntity.getNeckSize(),
                modelingEntity.getShoesSize(),
                modelingEntity.getPantsSize()
        ).enqueue(new Callback<UserEntity>() {
            @Override
            public void onResponse(Response<UserEntity> response, Retrofit retrofit) {
                try {
                    // The UserEntity handed to done comes from the server; neither entity passed
                    // in is updated here.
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
     * Actor variant: besides the person id it sends only the subcategories, ethnicity id and
     * height from actorEntity.
     */
    public static void createPersonActor(PersonEntity personEntity, ActorEntity actorEntity, SuccessCallback<UserEntity> success, ErrorCallback error) {
        Api.getService().createPersonActor(
                personEntity.getId(),
                actorEntity.getSubCategoriesArray(),
                actorEntity.getEthnicityId(),
                actorEntity.getHeight()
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
     * Artist variant: person id plus the subcategory and alternative arrays, the same shape as the
     * music variant below.
     */
    public static void createPersonArtist(PersonEntity personEntity, ArtistEntity artistEntity, SuccessCallback<UserEntity> success, ErrorCallback error) {
        Api.getService().createPersonArtist(
                personEntity.getId(),
                artistEntity.getSubCategoriesArray(),
                artistEntity.getAlternativesArray()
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
     * Same three arguments as createPersonArtist, taken from a MusicEntity and sent to the music
     * endpoint.
     */
    public static void createPersonMusic(PersonEntity personEntity, MusicEntity musicEntity, SuccessCallback<UserEntity> success, ErrorCallback error) {
        Api.getService().createPersonMusic(
                personEntity.getId(),
                musicEntity.getSubCategoriesArray(),
                musicEntity.getAlternativesArray()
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
     * The six channel strings are passed by position in the order youtube, twitch, azubu, hitbox,
     * veetle, vine; as all are Strings, swapping two at a call site compiles and sends a handle
     * under the wrong channel. Only the subcategories are read from youtuberEntity.
     */
    public static void createPersonYoutube(PersonEntity personEntity, YoutuberEntity youtuberEntity, String youtube, String twitch, String azubu, String hitbox, String veetle, String vine, SuccessCallback<UserEntity> success, ErrorCallback error) {
        Api.getService().createPersonYoutuber(
                personEntity.getId(),
                youtuberEntity.getSubCategoriesArray(),
                youtube,
                twitch,
                azubu,
                hitbox,
                veetle,
                vine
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
     * Unlike createPerson, profile fields are read through userEntity.getPerson(), and the user's
     * first and last names are sent too. getPerson() is called once per field, so it must not
     * return null, or a NullPointerException is thrown on the calling thread before any request is
     * queued.
     */
    public static void updatePerson(UserEntity userEntity, final SuccessCallback<UserEntity> success, final ErrorCallback error) {
        Api.getService().updatePerson(
                userEntity.getId(),
                userEntity.getPerson().getIdCountry(),
                userEntity.getPerson().getCountryShow(),
                userEntity.getPerson().getAddress(),
                userEntity.getPerson().getBirdDate(),
                userEntity.getPerson().getBirdDateShow(),
                userEntity.getPerson().getDescription(),
                userEntity.getPerson().getLanguageArray(),
                userEntity.getPerson().getSex(),
                userEntity.getPerson().getPhone(),
                userEntity.getFirstName(),
                userEntity.getLastName()

        ).enqueue(new Callback<UserEntity>() {
            @Override
            public void onResponse(Response<UserEntity> response, Retrofit retrofit) {
                try {
                    // The reply is the updated UserEntity; the userEntity passed in is left
                    // unchanged, so a caller that wants the new state must use the value given to
                    // done.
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
     * Sends exactly the fields createPersonArtist sends, but to the update endpoint.
     */
    public static void updatePersonArtist(PersonEntity personEntity, ArtistEntity artistEntity, final SuccessCallback<UserEntity> success, final ErrorCallback error) {
        Api.getService().updatePersonArtist(
                personEntity.getId(),
                artistEntity.getSubCategoriesArray(),
                artistEntity.getAlternativesArray()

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
     * Update counterpart of createPersonMusic, with the same arguments in the same order.
     */
    public static void updatePersonMusic(PersonEntity personEntity, MusicEntity musicEntity, final SuccessCallback<UserEntity> success, final ErrorCallback error) {
        Api.getService().updatePersonMusic(
                personEntity.getId(),
                musicEntity.getSubCategoriesArray(),
                musicEntity.getAlternativesArray()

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
     * Mirrors createPersonModeling value for value, including the same positional order of the
     * fourteen values taken from modelingEntity.
     */
    public static void updatePersonModeling(PersonEntity personEntity, ModelingEntity modelingEntity, final SuccessCallback<UserEntity> success, final ErrorCallback error) {
        Api.getService().updatePersonModel(
                personEntity.getId(),
                modelingEntity.getSubCategoriesArray(),
                modelingEntity.getAlternativesArray(),
                modelingEntity.getEthnicityId(),
                modelingEntity.getHairColor(),
                modelingEntity.getEyeColor(),
                modelingEntity.getHeight(),
                modelingEntity.getBreast(),
                modelingEntity.getWaist(),
                modelingEntity.getHips(),
                modelingEntity.getDressSize(),
                modelingEntity.getCoatSize(),
                modelingEntity.getNeckSize(),
                modelingEntity.getShoesSize(),
                modelingEntity.getPantsSize()

        ).enqueue(new Callback<UserEntity>() {
            @Override
            public void onResponse(Response<UserEntity> response, Retrofit retrofit) {
                try {
                    // A failing status here, or an exception in the caller's success handler, both
                    // end in the same error.failure call.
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
     * Update counterpart of createPersonActor: person id, subcategories, ethnicity id and height.
     */
    public static void updatePersonActor(PersonEntity personEntity, ActorEntity actorEntity, final SuccessCallback<UserEntity> success, final ErrorCallback error) {
        Api.getService().updatePersonActor(
                personEntity.getId(),
                actorEntity.getSubCategoriesArray(),
                actorEntity.getEthnicityId(),
                actorEntity.getHeight()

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
     * Same channel order as createPersonYoutube; YoutuberBusiness.update calls this when the
     * person already has a youtuber record.
     */
    public static void updatePersonYoutube(PersonEntity personEntity, YoutuberEntity youtuberEntity, final String youtube, final String twitch, final String azubu, final String hitbox, final String veetle, final String vine, final SuccessCallback<UserEntity> success, final ErrorCallback error) {
        Api.getService().updatePersonYoutuber(
                personEntity.getId(),
                youtuberEntity.getSubCategoriesArray(),
                youtube,
                twitch,
                azubu,
                hitbox,
                veetle,
                vine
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
     * Sends a contact message (sender name, mail and text) to the id of userEntity. The reply
     * stays a raw JsonObject, so the caller reads whatever fields it needs from it.
     */
    public static void contactMessagePerson(UserEntity userEntity, final String name, final String mail, final String message, final SuccessCallback<JsonObject> success, final ErrorCallback error) {
        Api.getService().contactMessagePerson(
                userEntity.getId(),
                name,
                mail,
                message
        ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Response<JsonObject> response, Retrofit retrofit) {
                try {
                    // A 2xx reply with an empty body passes null here, so the success handler must
                    // accept a null JsonObject.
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
