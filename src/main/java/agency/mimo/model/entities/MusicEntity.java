package agency.mimo.model.entities;

import java.io.Serializable;

public class MusicEntity extends BaseEntity implements Serializable
{

}
