/*
 * Serializable holder for one category id; PersonEntity keeps a list of these.
 */
package agency.mimo.model.entities;

import java.io.Serializable;

public class CategoryEntity implements Serializable
{
    private int id_category;

    public int getIdCategory()
    {
        return id_category;
    }

    public void setIdCategory(int idCategory)
    {
        this.id_category = idCategory;
    }
}
