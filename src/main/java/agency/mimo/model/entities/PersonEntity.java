/*
 * Person profile that backs a UserEntity. It gathers contact data, a birth date, location,
 * visibility flags and social counts, plus lists of role profiles and photos. Role lookups return
 * only the first element of each list, or null. Birth-date helpers parse a hyphen-separated string
 * on every call. The photo helpers filter the photo list by its one-letter type code.
 */
package agency.mimo.model.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonEntity implements Serializable
{
    private int id;
    /**
     * None of the role lists here (performances through youtubers), nor categories or languages,
     * is assigned by any method of this class; they are only read, through the first-element
     * getters or getLanguages.
     */
    private List<ActorEntity> performances;
    private List<ModelingEntity> modelings;
    private List<PersonPhotoEntity> photos;
    private List<ArtistEntity> artists;
    private List<MusicEntity> musicians;
    private List<YoutuberEntity> youtubers;
    private List<CategoryEntity> categories;
    private List<LanguageEntity> languages;
    private String languageArray;
    /**
     * A nested PersonEntity of the same type, stored and returned as is with no link back.
     */
    private PersonEntity person;
    /**
     * The ints id_country, followers, follows and id_city default to 0 when never set.
     */
    private int id_country;
    private int followers;
    private int follows;
    private String sex;
    /**
     * Read as year-month-day: index 0 is the year, 1 the month, 2 the day. For example
     * "1990-07-15" gives 1990, 7 and 15.
     */
    private String bird_date;
    private String state;
    private String address;
    private String latitude;
    private String longitude;
    private String memb_type;
    private String description;
    /**
     * The *_show fields are stored as strings; three getters parse them with Integer.parseInt, so
     * a null or non-numeric value throws NumberFormatException, while the city flag is returned
     * raw.
     */
    private String bird_date_show;
    private String address_show;
    private String id_country_show;
    private String id_city_show;
    private String facebook_user;
    private String twitter_user;
    private String phone;
    private int id_city;

    public String getTwitterUser()
    {
        return twitter_user;
    }

    public void setTwitterUser(String twitter_user)
    {
        this.twitter_user = twitter_user;
    }

    public String getFacebookUser()
    {
        return facebook_user;
    }

    public void setFacebookUser(String facebook_user)
    {
        this.facebook_user = facebook_user;
    }

    /**
     * Any exception from a null or empty list is caught and null returned, so callers must check
     * for null instead of catching.
     */
    public ModelingEntity getModeling()
    {
        ModelingEntity model = null;
        try { model = this.modelings.get(0); } catch(Exception e) { }
        return model;
    }

    public PersonEntity getPerson()
    {
        return person;
    }
    public void setPerson(PersonEntity person)
    {
        this.person = person;
    }

    public String getLanguageArray()
    {
        return languageArray;
    }

    public void setLanguageArray(String languageArray)
    {
        this.languageArray = languageArray;
    }

    public int getIdCountry()
    {
        return id_country;
    }

    public void setIdCountry(int idCountry)
    {
        this.id_country = idCountry;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getBirdDate()
    {
        return bird_date;
    }

    public String getBirdDateFormat()
    {
        // Reorders the parts to day/month/year: "1990-07-15" becomes "15/07/1990". A null date
        // throws NullPointerException and fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        return this.bird_date.split("-")[2]+"/"+this.bird_date.split("-")[1]+"/"+this.bird_date.split("-")[0];
    }

    /**
     * Parses the year part; this and the month and day getters below throw NumberFormatException
     * for non-numeric parts. Month "07" parses to 7.
     */
    public int getBirdYear()
    {
        return Integer.parseInt(this.bird_date.split("-")[0]);
    }

    public int getBirdMonth()
    {
        return Integer.parseInt(this.bird_date.split("-")[1]);
    }

    public int getBirdDay()
    {
        return Integer.parseInt(this.bird_date.split("-")[2]);
    }

    public void setBirdDate(String birdDate)
    {
        this.bird_date = birdDate;
    }

    public int getFollowers()
    {
        return followers;
    }

    public void setFollowers(int followers)
    {
        this.followers = followers;
    }

    public int getFollows()
    {
        return follows;
    }

    public void setFollows(int follows)
    {
        this.follows = follows;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getLatitude()
    {
        return latitude;
    }

    public void setLatitude(String latitude)
    {
        this.latitude = latitude;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }

    public String getMemberType()
    {
        return memb_type;
    }

    public void setMemberType(String memberType)
    {
        this.memb_type = memberType;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Returns an int although the setter takes a String; "1" reads back as 1.
     */
    public int getBirdDateShow()
    {
        return Integer.parseInt(bird_date_show);
    }

    public void setBirdDateShow(String bird_date_show)
    {
        this.bird_date_show = bird_date_show;
    }

    public int getAddressShow()
    {
        return Integer.parseInt(this.address_show);
    }

    public void setAddressShow(String address_show)
    {
        this.address_show = address_show;
    }

    public int getCountryShow()
    {
        return Integer.parseInt(this.id_country_show);
    }

    public void setCountryShow(String id_country_show)
    {
        this.id_country_show = id_country_show;
    }

    /**
     * Unlike the other show flags, this returns the stored string unparsed, so it never throws on
     * bad text.
     */
    public String getCityShow()
    {
        return this.id_city_show;
    }

    public void setCityShow(String id_city_show)
    {
        this.id_city_show = id_city_show;
    }

    public List<LanguageEntity> getLanguages()
    {
        return languages;
    }

    public String getSex()
    {
        return sex;
    }

    /**
     * Returns the same raw value as getSex; no mapping to a label is done.
     */
    public String getSexString()
    {
        return sex;
    }

    public void setSex(String sex)
    {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The same first-element-or-null pattern as getModeling, applied to performances; the next
     * three getters repeat it for artists, musicians and youtubers.
     */
    public ActorEntity getPerformance()
    {
        ActorEntity actor = null;
        try { actor = this.performances.get(0); } catch (Exception e) { }
        return actor;
    }

    public ArtistEntity getArtist()
    {
        ArtistEntity artist = null;
        try { artist = this.artists.get(0); } catch (Exception e) { }
        return artist;
    }

    public MusicEntity getMusician()
    {
        MusicEntity music = null;
        try { music = this.musicians.get(0); } catch (Exception e) { }
        return music;
    }

    public YoutuberEntity getYoutuber()
    {
        YoutuberEntity youtuber = null;
        try { youtuber = this.youtubers.get(0); } catch (Exception e) { }
        return youtuber;
    }

    public List<PersonPhotoEntity> getPersonPhotos()
    {
        return this.photos;
    }

    /**
     * Takes an ArrayList but the getter returns it as a List; the reference is stored, not copied.
     */
    public void setPersonPhotos(ArrayList<PersonPhotoEntity> photos)
    {
        this.photos = photos;
    }

    /**
     * Scans from the end, so the last photo of type "P" wins. For types [P, G, P] index 2 is
     * returned. It returns null when none match, and throws NullPointerException if photos or a
     * photo's type is null.
     */
    public PersonPhotoEntity getPrincipalPhoto()
    {
        PersonPhotoEntity principal = null;
        for (int i = photos.size() - 1; i >= 0; i--)
        {
            if (photos.get(i).getType().equals("P"))
            {
                principal = photos.get(i);
                return principal;
            }
        }
        return principal;
    }

    /**
     * Builds a new list of the type "G" photos in their original order. The result is empty when
     * none match, and a null photos list throws NullPointerException.
     */
    public List<PersonPhotoEntity> getGalleryPhoto()
    {
        List<PersonPhotoEntity> gallery = new ArrayList<PersonPhotoEntity>();
        for (PersonPhotoEntity photo : this.photos)
        {
            if (photo.getType().equals("G"))
            {
                gallery.add(photo);
            }
        }
        return gallery;
    }
}
