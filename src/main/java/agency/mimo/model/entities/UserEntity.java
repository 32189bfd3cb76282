/*
 * Account credentials and names, with a link to one PersonEntity. Every string is trimmed when
 * stored and trimmed again when read. The Build factories turn Android Editable input into
 * instances; only the two-argument login form lowercases, and only the email.
 */
package agency.mimo.model.entities;

import android.text.Editable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserEntity implements Serializable
{
    private int id;
    private String email;
    private String first_name;
    private String password;
    private String last_name;
    /**
     * Kept as a list but used as a single slot: setPerson replaces it with a one-element list and
     * getPerson reads element 0.
     */
    private List<PersonEntity> person;

    /**
     * Any null argument throws NullPointerException from trim.
     */
    public UserEntity(String email, String first_name, String password, String last_name)
    {
        this.email = email.trim();
        this.password = password.trim();
        this.first_name = first_name.trim();
        this.last_name = last_name.trim();
    }

    /**
     * Leaves first_name and last_name null, so getFirstName and getLastName throw
     * NullPointerException until they are set.
     */
    public UserEntity(String email, String password)
    {
        this.email = email.trim();
        this.password = password.trim();
    }

    public static UserEntity Build(Editable mail, Editable firstName, Editable password, Editable lastName)
    {
        return new UserEntity(mail.toString(), firstName.toString(), password.toString(), lastName.toString());
    }

    public static UserEntity Build(Editable mail, Editable password)
    {
        return new UserEntity(mail.toString().trim().toLowerCase(), password.toString().trim());
    }

    /**
     * Leaves every string null; each string getter throws NullPointerException until its setter
     * has run.
     */
    public UserEntity() { }

    /**
     * A null or empty list is caught and gives null.
     */
    public PersonEntity getPerson()
    {
        PersonEntity person = null;
        try { person = this.person.get(0); } catch (Exception e) { }
        return person;
    }

    /**
     * Discards any previous list, so after this the list always holds exactly this one entry, even
     * a null one.
     */
    public void setPerson(PersonEntity person)
    {
        this.person = new ArrayList<>();
        this.person.add(person);
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getMail()
    {
        return email.trim();
    }

    public void setMail(String mail)
    {
        this.email = mail.trim();
    }

    public String getFirstName()
    {
        return first_name.trim();
    }

    public void setFirstName(String firstName)
    {
        this.first_name = firstName.trim();
    }

    public String getPassword()
    {
        return password.trim();
    }

    public void setPassword(String password)
    {
        this.password = password.trim();
    }

    public String getLastName()
    {
        return last_name.trim();
    }

    public void setLastName(String lastName)
    {
        this.last_name = lastName.trim();
    }
}
