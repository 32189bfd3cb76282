/*
 * Serializable ethnicity carrying only a numeric id, with a getter and no setter.
 */
package agency.mimo.model.entities;

import java.io.Serializable;

public class EthnicityEntity implements Serializable
{
    private int id;

    public int getId()
    {
        return id;
    }
}
