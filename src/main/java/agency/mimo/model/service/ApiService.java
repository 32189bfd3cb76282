/*
 * Declares the HTTP endpoints of a versioned REST API for users, persons, photos, contacts,
 * search, Twitter lookups and category-specific profiles, for Retrofit to turn into a client. Each
 * method returns a Call that the caller must execute or enqueue before any request is sent. Its
 * response body is converted into an entity class, or left as a raw JsonObject where no entity
 * fits. POST methods marked form-url-encoded send their arguments as form fields, and int
 * arguments go out as decimal text. The photo endpoints send multipart bodies instead. Each path
 * starts with a slash, so it resolves from the root of the base URL's host.
 */
package agency.mimo.model.service;

import agency.mimo.model.entities.PersonEntity;
import agency.mimo.model.entities.PersonPhotoEntity;
import agency.mimo.model.entities.UserEntity;

import com.google.gson.JsonObject;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;

/**
 * A Retrofit Call can be executed only once, so a retry needs clone() or a fresh call to the same
 * method.
 */
public interface ApiService {

    //-----------User
    @POST("/api/1/user/create")
    @FormUrlEncoded
    Call<UserEntity> createUser(@Field("email") String email,
                              @Field("password") String password,
                              @Field("firstName") String firstName,
                              @Field("lastName") String lastName);

    /**
     * The id is substituted into the URL path, so this lookup is a plain GET with no body.
     */
    @GET("/api/1/user/{id}")
    Call<UserEntity> findUser(@Path("id") int id);

    /**
     * The email and password travel as form fields in the POST body, not in the URL. The server's
     * reply is deserialized as a UserEntity.
     */
    @POST("/api/1/user/login")
    @FormUrlEncoded
    Call<UserEntity> signInUser(@Field("email") String email,
                                @Field("password") String password);

    /**
     * Only the numeric id and the new password are sent. No current password is part of this
     * request.
     */
    @POST("/api/1/user/update/password")
    @FormUrlEncoded
    Call<UserEntity> updatePassword(@Field("id") int id,
                                @Field("password") String password);

    //-----------Contacts
    @POST("/api/1/contact/person/create")
    @FormUrlEncoded
    Call<JsonObject> contactMessagePerson(@Field("id") int id,
                                    @Field("name") String name,
                                    @Field("email") String email,
                                    @Field("message") String message);

    //----------- Person
    @POST("/api/1/person/create")
    @FormUrlEncoded
    Call<PersonEntity> createPerson(@Field("id") int id,
                                    @Field("country") int country,
                                    @Field("countryShow") int countryShow,
                                    @Field("address") String address,
                                    @Field("birdDate") String birdDate,
                                    @Field("birdDateShow") int birdDateShow,
                                    @Field("description") String description,
                                    @Field("languages") String languages,
                                    @Field("sex") String sex,
                                    @Field("phone") String phone);

    /**
     * Sends the same fields as the person create call plus firstName and lastName, but the reply
     * is read as a UserEntity rather than a PersonEntity. birdDate is passed through as the
     * caller's string with no formatting here.
     */
    @POST("/api/1/person/update")
    @FormUrlEncoded
    Call<UserEntity> updatePerson(@Field("id") int id,
                                @Field("country") int country,
                                @Field("countryShow") int countryShow,
                                @Field("address") String address,
                                @Field("birdDate") String birdDate,
                                @Field("birdDateShow") int birdDateShow,
                                @Field("description") String description,
                                @Field("languages") String languages,
                                @Field("sex") String sex,
                                @Field("phone") String phone,
                                @Field("firstName") String firstName,
                                @Field("lastName") String lastName);

    /**
     * Multipart upload in which id and type become their own parts. The file RequestBody supplies
     * both the image bytes and the content type the server receives.
     */
    @Multipart
    @POST("/api/1/person/photo")
    Call<PersonPhotoEntity> uploadSimplePhoto(@Part("id") int id,
                                              @Part("type") int type,
                                              @Part("file") RequestBody image);

    /**
     * Same parts as the simple upload, plus an idOld part sent alongside the new file to the
     * update endpoint.
     */
    @Multipart
    @POST("/api/1/person/photo/update")
    Call<PersonPhotoEntity> uploadUpdatePhoto(@Part("id") int id,
                                              @Part("type") int type,
                                              @Part("file") RequestBody image,
                                              @Part("idOld") int idOld);

    /**
     * Posts the Twitter name for the given id as a form field. The separate Twitter GET places its
     * user string in the URL path instead, where Retrofit URL-encodes it.
     */
    @POST("/api/1/person/update/twitter")
    @FormUrlEncoded
    Call<PersonEntity> updateTwitterUser(@Field("id") int id,
                             @Field("user") String user);


    //----------- Search
    @GET("/api/1/user/category/{category}")
    Call<ArrayList<UserEntity>> searchByCategory(@Path("category") int category);

    //----------- Twitter
    @GET("/api/1/twitter/{user}")
    Call<JsonObject> getTwitterUser(@Path("user") String user);

    //----------- Subcategory
    @POST("/api/1/model/create")
    @FormUrlEncoded
    Call<UserEntity> createPersonModel(@Field("id") int id,
                                    @Field("subCategories") String subCategories,
                                    @Field("alternatives") String alternatives,
                                    @Field("ethnicityId") int ethnicityId,
                                    @Field("hairColor") String hairColor,
                                    @Field("eyeColor") String eyeColor,
                                    @Field("height") String height,
                                    @Field("breast") String breast,
                                    @Field("waist") String waist,
                                    @Field("hips") String hips,
                                    @Field("dressSize") String dressSize,
                                    @Field("coatSize") String coatSize,
                                    @Field("neckSize") String neckSize,
                                    @Field("shoesSize") String shoesSize,
                                    @Field("pantsSize") String pantsSize);

    /**
     * Mirrors the model create call field for field, just at the update endpoint. Measurements and
     * sizes are strings, so the server receives exactly the text the caller supplies.
     * subCategories and alternatives are single strings, so any multi-value selection must be
     * joined by the caller before the call.
     */
    @POST("/api/1/model/update")
    @FormUrlEncoded
    Call<UserEntity> updatePersonModel(@Field("id") int id,
                                            @Field("subCategories") String subCategories,
                                            @Field("alternatives") String alternatives,
                                            @Field("ethnicityId") int ethnicityId,
                                            @Field("hairColor") String hairColor,
                                            @Field("eyeColor") String eyeColor,
                                            @Field("height") String height,
                                            @Field("breast") String breast,
                                            @Field("waist") String waist,
                                            @Field("hips") String hips,
                                            @Field("dressSize") String dressSize,
                                            @Field("coatSize") String coatSize,
                                            @Field("neckSize") String neckSize,
                                            @Field("shoesSize") String shoesSize,
                                            @Field("pantsSize") String pantsSize);

    /**
     * Artist profiles carry only the id, subCategories and alternatives strings, with no
     * measurements.
     */
    @POST("/api/1/artist/create")
    @FormUrlEncoded
    Call<UserEntity> createPersonArtist(@Field("id") int id,
                                 @Field("subCategories") String subCategories,
                                 @Field("alternatives") String alternatives);

    /**
     * Same three fields as the artist create call, sent to the artist update endpoint.
     */
    @POST("/api/1/artist/update")
    @FormUrlEncoded
    Call<UserEntity> updatePersonArtist(@Field("id") int id,
                                         @Field("subCategories") String subCategories,
                                         @Field("alternatives") String alternatives);

    /**
     * Targets the musician endpoint with the same id, subCategories and alternatives shape as the
     * artist calls.
     */
    @POST("/api/1/musician/create")
    @FormUrlEncoded
    Call<UserEntity> createPersonMusic(@Field("id") int id,
                                @Field("subCategories") String subCategories,
                                @Field("alternatives") String alternatives);

    /**
     * Update counterpart of the musician create call, taking identical fields.
     */
    @POST("/api/1/musician/update")
    @FormUrlEncoded
    Call<UserEntity> updatePersonMusic(@Field("id") int id,
                                          @Field("subCategories") String subCategories,
                                          @Field("alternatives") String alternatives);

    /**
     * Calls the performance endpoint. In place of alternatives it sends an ethnicityId number and
     * a height string.
     */
    @POST("/api/1/performance/create")
    @FormUrlEncoded
    Call<UserEntity> createPersonActor(@Field("id") int id,
                                 @Field("subCategories") String subCategories,
                                 @Field("ethnicityId") int ethnicityId,
                                 @Field("height") String height);

    /**
     * Takes the same four fields as the performance create call, so both must change together if
     * the server's form changes.
     */
    @POST("/api/1/performance/update")
    @FormUrlEncoded
    Call<UserEntity> updatePersonActor(@Field("id") int id,
                                    @Field("subCategories") String subCategories,
                                    @Field("ethnicityId") int ethnicityId,
                                    @Field("height") String height);

    /**
     * Sends one free-text string per streaming or video platform field, alongside subCategories.
     */
    @POST("/api/1/youtuber/create")
    @FormUrlEncoded
    Call<UserEntity> createPersonYoutuber(@Field("id") int id,
                                 @Field("subCategories") String subCategories,
                                 @Field("youtuber") String youtuber,
                                 @Field("twitch") String twitch,
                                 @Field("azubu") String azubu,
                                 @Field("hitbox") String hitbox,
                                 @Field("veetle") String veetle,
                                 @Field("vine") String vine);

    /**
     * Update form of the youtuber call, with the platform fields in the same order as the create
     * call.
     */
    @POST("/api/1/youtuber/update")
    @FormUrlEncoded
    Call<UserEntity> updatePersonYoutuber(@Field("id") int id,
                                       @Field("subCategories") String subCategories,
                                       @Field("youtuber") String youtuber,
                                       @Field("twitch") String twitch,
                                       @Field("azubu") String azubu,
                                       @Field("hitbox") String hitbox,
                                       @Field("veetle") String veetle,
                                       @Field("vine") String vine);

}
