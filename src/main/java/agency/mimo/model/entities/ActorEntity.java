/*
 * Performance profile: BaseEntity with an ethnicity and a height kept as text.
 */
package agency.mimo.model.entities;

import java.io.Serializable;

/**
 * The nested ethnicity has a getter only, while ethnicityId below is set on its own;
 * setEthnicityId does not touch this object, so the two may differ.
 */
public class ActorEntity extends BaseEntity implements Serializable
{
    private EthnicityEntity ethnicity;
    /**
     * Kept as text; nothing here checks or parses it.
     */
    private String height;
    private int ethnicityId;

    public EthnicityEntity getEthnicity()
    {
        return ethnicity;
    }

    public String getHeight()
    {
        return height;
    }

    public void setHeight(String height)
    {
        this.height = height;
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
