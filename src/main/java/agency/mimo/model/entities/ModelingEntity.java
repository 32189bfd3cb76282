/*
 * Modeling profile. It extends BaseEntity with an ethnicity and a set of appearance and
 * measurement values. Every measurement and size is kept as a raw String. No parsing, unit
 * handling or range check happens, so callers get back exactly what was stored, or null if it was
 * never set. PersonEntity.getModeling hands out the first instance from a person's modeling list.
 */
package agency.mimo.model.entities;

import java.io.Serializable;

public class ModelingEntity extends BaseEntity implements Serializable
{
    /**
     * Ethnicity appears both as an object and as ethnicityId below; the setters are independent,
     * so the two can disagree and neither is derived from the other.
     */
    private EthnicityEntity ethnicity;

    private String hair_color;

    private String eye_color;

    /**
     * Kept as text, so values such as "1.75" or "175" are both accepted unchanged; comparing them
     * numerically is up to the caller.
     */
    private String height;

    private String breast;

    private String waist;

    private String hips;

    private String dress_size;

    private String coat_size;

    private String neck_size;

    private String shoes_size;

    private String pants_size;

    /**
     * A plain int, so it reads 0 when never set, while the ethnicity object above reads null.
     */
    private int ethnicityId;

    public EthnicityEntity getEthnicity()
    {
        return ethnicity;
    }

    public void setEthnicity(EthnicityEntity ethnicity)
    {
        this.ethnicity = ethnicity;
    }

    public String getHeight()
    {
        return height;
    }

    public void setHeight(String height)
    {
        this.height = height;
    }

    public String getHairColor()
    {
        return hair_color;
    }

    public void setHairColor(String hairColor)
    {
        this.hair_color = hairColor;
    }

    public String getEyeColor()
    {
        return eye_color;
    }

    public void setEyeColor(String eyeColor)
    {
        this.eye_color = eyeColor;
    }

    public String getBreast()
    {
        return breast;
    }

    public void setBreast(String breast)
    {
        this.breast = breast;
    }

    public String getWaist()
    {
        return waist;
    }

    public void setWaist(String waist)
    {
        this.waist = waist;
    }

    public String getHips()
    {
        return hips;
    }

    public void setHips(String hips)
    {
        this.hips = hips;
    }

    public String getDressSize()
    {
        return dress_size;
    }

    public void setDressSize(String dressSize)
    {
        this.dress_size = dressSize;
    }

    public String getCoatSize()
    {
        return coat_size;
    }

    public void setCoatSize(String coatSize)
    {
        this.coat_size = coatSize;
    }

    public String getNeckSize()
    {
        return neck_size;
    }

    public void setNeckSize(String neckSize)
    {
        this.neck_size = neckSize;
    }

    public String getShoesSize()
    {
        return shoes_size;
    }

    public void setShoesSize(String shoesSize)
    {
        this.shoes_size = shoesSize;
    }

    public String getPantsSize()
    {
        return pants_size;
    }

    public void setPantsSize(String pantsSize)
    {
        this.pants_size = pantsSize;
    }

    public int getEthnicityId()
    {
        return ethnicityId;
    }

    public void setEthnicityId(int ethnicityId)
    {
        this.ethnicityId = ethnicityId;
    }
}
