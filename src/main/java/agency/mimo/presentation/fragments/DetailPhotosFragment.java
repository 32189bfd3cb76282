/*
 * Shows up to six gallery photos of a user in slots laid out in rows of two, or an empty panel
 * when the user has none. init packs the user into the fragment arguments, and onAttach records
 * the screen size. onCreate then reads the user back, sizes the empty panel from the screen, keeps
 * only photos of type "G", and loads each into a slot with Universal Image Loader. It hides the
 * slots and rows left without a photo. Tapping a loaded photo opens AccountPhotoActivity with that
 * photo's name.
 */
package agency.mimo.presentation.fragments;

import agency.mimo.R;
import agency.mimo.model.entities.PersonPhotoEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.presentation.activities.AccountPhotoActivity;
import agency.mimo.utils.DisplayListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import horses.commons.Methods;

import java.util.ArrayList;
import java.util.List;

public class DetailPhotosFragment extends BaseFragment {
    private static final String ENTITY = "entity";

    /**
     * The position of a slot in this list is its index into photos. The hiding logic in onCreate
     * treats consecutive pairs (0-1, 2-3, 4-5) as sharing a parent row.
     */
    @Bind({
            R.id.fotos_1,
            R.id.fotos_2,
            R.id.fotos_3,
            R.id.fotos_4,
            R.id.fotos_5,
            R.id.fotos_6
    }) protected List<ImageView> images;

    @Bind(R.id.empty) protected LinearLayout empty;
    @Bind(R.id.content) protected LinearLayout content;

    /**
     * Holds the names of the type "G" photos, rebuilt on each onCreate. Click listeners read it
     * later by position.
     */
    private List<String> photos = new ArrayList<>();
    private ImageLoadingListener displayListener = new DisplayListener();
    private UserEntity userEntity;

    /**
     * Screen size in pixels, filled in by onAttach and null until then.
     */
    private Point size;

    /**
     * The user travels as a Serializable argument, so it survives the fragment being recreated
     * from its arguments.
     */
    public static DetailPhotosFragment init(UserEntity entity) {
        DetailPhotosFragment fragment = new DetailPhotosFragment();
        Bundle args = new Bundle();
        args.putSerializable(ENTITY, entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentView() {
        return R.layout.fragment_detail_photos;
    }

    /**
     * Reads size and the bound views at once, so it must run after onAttach and after binding, or
     * it throws NullPointerException.
     */
    @Override
    protected void onCreate() {
        // getArguments() is null unless the fragment came through init or was given arguments some
        // other way.
        userEntity = (UserEntity) getArguments().getSerializable(ENTITY);
        // Content starts hidden, so a user with no gallery photos sees only the empty panel.
        content.setVisibility(View.GONE);
        // Full screen width, and screen height less Methods.toPixels(200). On a 1080 by 1920
        // screen, if that call gives 400, the panel is 1080 by 1520.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size.x, size.y - Methods.toPixels(200));
        empty.setLayoutParams(params);

        // Cleared first so a repeated onCreate does not append the same names again.
        photos.clear();
        for (PersonPhotoEntity photo : userEntity.getPerson().getPersonPhotos()) {
            // Only type "G" counts. getType() must not be null here, or equals throws.
            if (photo.getType().equals("G")) photos.add(photo.getName());
        }
        if (photos.size() != 0) {
            content.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            // index counts slots, not photos: slot i shows photos.get(i), so any photos past the
            // sixth are never shown.
            int index = 0;
            for (final ImageView image : images) {
                // A final copy of the changing counter, so each click listener opens the photo of
                // its own slot.
                final int position = index;
                try {
                    // photos.get(index) runs before displayImage. A slot past the last photo
                    // therefore throws IndexOutOfBoundsException here and never gets the click
                    // listener below.
                    ImageLoader.getInstance().displayImage(photos.get(index), image, DisplayListener.optionsImage, displayListener);
                    image.setOnClickListener(view -> startActivity(new Intent(activity, AccountPhotoActivity.class).putExtra("PHOTO", photos.get(position))));
                } catch (Exception exc) {
                    // No photo for this slot: hide it, and its row when it starts one
                    if (index % 2 == 0) ((View) image.getParent()).setVisibility(View.GONE);
                    // With three photos, slots 0 to 2 load. Slot 3 hides only itself, slot 4 hides
                    // its row, and slot 5 hides itself inside that already hidden row.
                    image.setVisibility(View.GONE);
                }
                // Incremented on both paths, so the next slot reads the next photo.
                index++;
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Measured here because onCreate needs it. getSize reports the display area in pixels,
        // which may leave out system decorations.
        Display display = activity.getWindowManager().getDefaultDisplay();
        size = new Point();
        display.getSize(size);
    }

}
