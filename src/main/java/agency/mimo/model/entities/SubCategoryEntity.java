/*
 * Serializable holder for one subcategory id, held in lists by BaseEntity.
 */
package agency.mimo.model.entities;

import java.io.Serializable;

public class SubCategoryEntity implements Serializable
{
    private int id_subcategory;

    public int getIdSubcategory()
    {
        return id_subcategory;
    }

    public void setIdSubcategory(int id_subcategory)
    {
        this.id_subcategory = id_subcategory;
    }
}
