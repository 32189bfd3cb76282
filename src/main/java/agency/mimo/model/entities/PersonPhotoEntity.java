/*
 * One photo of a person: name is the photo's URL, type "P" profile or "G" gallery.
 */
package agency.mimo.model.entities;

import java.io.Serializable;

public class PersonPhotoEntity implements Serializable
{
    private int id;
    private String name;
    private String type;

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getType()
    {
        return type;
    }
}
