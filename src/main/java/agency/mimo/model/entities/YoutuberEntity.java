/*
 * Youtuber profile: BaseEntity with its channels (page 1 youtube, 2 twitch, 6 vine ...).
 */
package agency.mimo.model.entities;

import java.io.Serializable;
import java.util.List;

public class YoutuberEntity extends BaseEntity implements Serializable
{
    /**
     * The getter hands out this list itself, not a copy; it stays null until something assigns it,
     * as no setter exists here.
     */
    private List<ChannelEntity> channels;

    public List<ChannelEntity> getChannels()
    {
        return channels;
    }

    /**
     * Static, so a channel serializes without any YoutuberEntity attached.
     */
    public static class ChannelEntity implements Serializable
    {
        private int id_page;
        private String url_chanel;

        public int getIdPage()
        {
            return id_page;
        }

        public String getUrlChanel()
        {
            return url_chanel;
        }
    }
}
