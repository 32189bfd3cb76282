/*
 * Serializable holder for a language id and its description; PersonEntity exposes a list of these
 * next to its separate languageArray string.
 */
package agency.mimo.model.entities;

import java.io.Serializable;

public class LanguageEntity implements Serializable
{
    private int id_lenguage;
    private String description;

    public int getId()
    {
        return id_lenguage;
    }

    public void setId(int id)
    {
        this.id_lenguage = id;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }
}
