/*
 * Adds no state to BaseEntity; PersonEntity keeps a list of these and returns the first.
 */
package agency.mimo.model.entities;

import java.io.Serializable;

public class ArtistEntity extends BaseEntity implements Serializable
{

}
