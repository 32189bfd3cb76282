/*
 * Holds one list row: ButterKnife fills profile and name in the constructor, setName writes the
 * text, and setProfileImage has Universal Image Loader show a placeholder and then the chosen
 * photo. Clicks are set on the whole row view.
 */
package agency.mimo.presentation.adapters.holders;

import agency.mimo.R;
import agency.mimo.model.entities.PersonPhotoEntity;
import agency.mimo.utils.DisplayListener;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class ItemListHolder extends RecyclerView.ViewHolder
{
    /**
     * Protected rather than private so the binder class in the same package can assign them.
     */
    @Bind(R.id.profile) protected ImageView profile;
    @Bind(R.id.name) protected TextView name;

    private ImageLoadingListener displayListener = new DisplayListener();
    private View view;

    public ItemListHolder(View itemView)
    {
        super(itemView);

        // Must run before any setter, since profile and name stay null until bound.
        ButterKnife.bind(this, itemView);
        view = itemView;
    }

    public View getView()
    {
        return view;
    }

    public void setOnClickListener(View.OnClickListener clickListener)
    {
        view.setOnClickListener(clickListener);
    }

    public void setProfile(String item)
    {
        ImageLoader.getInstance().displayImage(item, profile, DisplayListener.optionsImage, displayListener);
    }

    public void setProfileImage(List<PersonPhotoEntity> profileImg)
    {
        // Default placeholder image, replaced by the profile photo ("P") if present
        setProfile("drawable://" + R.drawable.placeholder_profile);

        // Each photo of type "P" starts a new load into the same ImageView, so with several the
        // last one wins; an empty list leaves the placeholder, and a null list throws.
        for(PersonPhotoEntity item : profileImg)
        {
            if(item.getType().equals("P")) setProfile(item.getName());
        }
    }

    public void setName(String name)
    {
        this.name.setText(name);
    }
}
