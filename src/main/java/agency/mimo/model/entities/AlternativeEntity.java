/*
 * Serializable holder pairing an alternative id with the id of its question; BaseEntity keeps
 * lists of these for its subclasses.
 */
package agency.mimo.model.entities;

import java.io.Serializable;

public class AlternativeEntity implements Serializable
{
    private int id_question;

    private int id_alternative;

    public int getIdAlternative()
    {
        return id_alternative;
    }

    public void setIdAlternative(int idAlternative)
    {
        this.id_alternative = idAlternative;
    }

    public int getIdQuestion()
    {
        return id_question;
    }

    public void setIdQuestion(int idQuestion)
    {
        this.id_question = idQuestion;
    }
}
