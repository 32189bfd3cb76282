/*
 * Base for the profile types (artist, music, modeling) and holds their subcategories and
 * alternatives in two forms: typed lists and separate string fields. Each setter stores its value
 * on its own. Setting the list form never updates the string form, and the string form never
 * updates the list.
 */
package agency.mimo.model.entities;

import java.io.Serializable;
import java.util.List;

public class BaseEntity implements Serializable
{
    /**
     * The list setters store the caller's list reference as is, so later changes to that list show
     * through the getters.
     */
    private List<SubCategoryEntity> subcategories;
    private List<AlternativeEntity> alternatives;
    /**
     * Free-form strings kept apart from the lists above; no method here parses or builds them.
     */
    private String subcategoriesArray;
    private String alternativesArray;

    public List<SubCategoryEntity> getSubCategories()
    {
        return subcategories;
    }

    public void setSubcategories(List<SubCategoryEntity> subcategories)
    {
        this.subcategories = subcategories;
    }

    public List<AlternativeEntity> getAlternatives()
    {
        return alternatives;
    }

    public void setAlternatives(List<AlternativeEntity> alternatives)
    {
        this.alternatives = alternatives;
    }

    public String getSubCategoriesArray()
    {
        return subcategoriesArray;
    }

    public void setSubCategoriesArray(String subCategories)
    {
        this.subcategoriesArray = subCategories;
    }

    public String getAlternativesArray()
    {
        return alternativesArray;
    }

    public void setAlternativesArray(String alternatives)
    {
        this.alternativesArray = alternatives;
    }
}
