/*
 * Shows a user's gallery as up to six photo slots in a grid, plus a help cell that opens the
 * camera to add one more photo. init stores the user in a static field that onCreate and every
 * upload read, so init must run before the fragment is created. updateGallery fills slots from the
 * user's gallery and hides empty ones. Camera and gallery results arrive in onActivityResult,
 * which either uploads into the first hidden slot or replaces the photo of an edited slot. After
 * each change the help cell moves to the cell after the last filled slot through setGridPosition,
 * which waits for the next layout pass.
 */
package agency.mimo.presentation.fragments;

import agency.mimo.R;
import agency.mimo.bussines.PersonBusiness;
import agency.mimo.model.entities.PersonPhotoEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.utils.DisplayListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import horses.camera.CameraManager;
import horses.camera.util.ImageUtils;
import horses.commons.Methods;
import horses.retrofit2.ErrorCallback;
import horses.retrofit2.SuccessCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountPhotosFragment extends BaseFragment {

  @Bind(R.id.grid) protected GridLayout grid;
  @Bind(R.id.help) protected LinearLayout help;
  @Bind(R.id.helpImage) protected ImageView helpImage;
  @Bind({
      R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6
  }) protected List<ImageView> imageViews;
  @Bind({
      R.id.relative1, R.id.relative2, R.id.relative3, R.id.relative4, R.id.relative5, R.id.relative6
  }) protected List<RelativeLayout> relativeViews;

  /**
   * Maps a slot index to the photo entity shown there, so a replacement upload can send that
   * photo's id; it is filled on initial load and after each successful upload.
   */
  Map<Integer, PersonPhotoEntity> hashPhoto = new HashMap<>();
  /**
   * Static, so it is shared by all instances and set only by init; it must be non-null before
   * onCreate runs.
   */
  private static UserEntity userEntity;
  /**
   * Holds the progress dialog shown during an upload, which that upload's success or error
   * callback dismisses.
   */
  MaterialDialog dialog;

  public static AccountPhotosFragment init(UserEntity user) {
    userEntity = user;
    return new AccountPhotosFragment();
  }

  @Override public int getFragmentView() {
    return R.layout.fragment_account_photos;
  }

  /**
   * The sizing waits for a layout pass because the grid's left and right edges are zero until it
   * has been laid out; the gallery is loaded right away.
   */
  @Override public void onCreate() {
    /**
     * Once the grid is laid out, size every cell and the help view to half the grid width
     */
    grid.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          // Removes itself at the end so the sizing runs once; setting layout params requests
          // another layout pass, which would otherwise call this listener again.
          @Override public void onGlobalLayout() {
            for (RelativeLayout item : relativeViews) {
              GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
              // Each cell takes half the grid's width, two per row; for example, a grid spanning 0
              // to 1080 px gives 540 px cells.
              layoutParams.width = (grid.getRight() - grid.getLeft()) / 2;
              layoutParams.height = Methods.toPixels(200);
              item.setLayoutParams(layoutParams);
            }
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = (grid.getRight() - grid.getLeft()) / 2;
            layoutParams.height = Methods.toPixels(200);
            help.setLayoutParams(layoutParams);
            // Tints the help icon with the primary color; SRC_ATOP keeps the icon's transparent
            // areas transparent.
            helpImage.getDrawable()
                .setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
            //noinspection deprecation
            grid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          }
        });

    updateGallery();
  }

  /**
   * This method loads the images of the gallery in its corresponding positions, hides the
   * empty positions and hides the help view when there are six images.
   */
  private void updateGallery() {

    ImageLoadingListener listener = new DisplayListener();
    // When the gallery has fewer than i + 1 photos, get(i) throws and the catch hides that slot,
    // so every slot after the last photo stays GONE.
    for (int i = 0; i < 6; i++) {
      try {
        ImageLoader.getInstance()
            .displayImage(userEntity.getPerson().getGalleryPhoto().get(i).getName(),
                imageViews.get(i), DisplayListener.optionsImage, listener);

        this.hashPhoto.put(i, userEntity.getPerson().getGalleryPhoto().get(i));
        editPhoto(i);

        // Moves the help cell to the slot after i, at column (i + 1) % 2 and row (i + 1) / 2: slot
        // 0 gives (1, 0) and slot 3 gives (0, 2). Slot 5 has no next cell, so there is no move.
        // Every loaded photo queues a move, and the last one applied leaves help after the last
        // photo.
        if (i % 2 == 0) {
          switch (i / 2) {
            case 0:
              setGridPosition(1, 0);
              break;
            case 1:
              setGridPosition(1, 1);
              break;
            case 2:
              setGridPosition(1, 2);
              break;
            default:
              break;
          }
        } else {
          switch (i) {
            case 1:
              setGridPosition(0, 1);
              break;
            case 3:
              setGridPosition(0, 2);
              break;
            default:
              break;
          }
        }
      } catch (Exception e) {
        relativeViews.get(i).setVisibility(View.GONE);
      }
    }

    // With six photos no slot is free, so the add cell is hidden.
    if (userEntity.getPerson().getGalleryPhoto().size() == 6) {
      help.setVisibility(View.GONE);
    }
  }

  /**
   * OnClick listener for the button to add a new photo, available only if there are less than 6
   * photos in gallery
   */
  @OnClick(R.id.help) protected void onAddPhoto() {
    CameraManager.getInst().openCameraFragment(activity);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Results of editing a gallery photo use codes starting with 459, followed by the photo slot
    String picture = String.valueOf(requestCode).substring(0, 3);
    int pictureCode = Integer.parseInt(picture);

    // A new camera photo goes into the first hidden slot, which updatePicture reveals once its
    // upload succeeds.
    if (requestCode == CameraManager.REQUEST_FRAGMENT && resultCode == Activity.RESULT_OK) {
      Uri photoPath = data.getData();
      for (int i = 0; i < 6; i++) {
        if (relativeViews.get(i).getVisibility() == View.GONE) {
          updatePicture(photoPath, i);
          break;
        }
      }
      if (relativeViews.get(5).getVisibility() == View.VISIBLE) {
        help.setVisibility(View.GONE);
      }
    } else if (pictureCode == 459 && resultCode == Activity.RESULT_OK) {
      Uri photoPath = data.getData();
      // The fourth digit is slot + 1: requestCode 4593 yields digit 3 and slot i = 2, and that
      // slot's stored entity supplies the id of the photo to replace.
      int i = Integer.parseInt(String.valueOf(requestCode).substring(3, 4)) - 1;
      PersonPhotoEntity photo = hashPhoto.get(i);
      updatePictureGallery(photoPath, photo.getId(), i);
    }
  }

  /**
   * This method uploads a replacement for the gallery photo with the given id, and updates the
   * gallery in the corresponding position
   */
  private void updatePictureGallery(Uri photoPath, int idPhoto, final int position) {
    // The non-cancelable progress dialog stays up until the upload's success or error callback
    // dismisses it.
    dialog = new MaterialDialog.Builder(activity).title(R.string.dialog_connecting)
        .content(R.string.dialog_update)
        .widgetColorRes(R.color.primary)
        .progress(true, 0)
        .cancelable(false)
        .show();
    // Sends the local file together with the existing photo id. On success the slot's map entry
    // becomes the returned entity, and the image is redrawn from the local file rather than from
    // the server copy.
    PersonBusiness.uploadUpdatePhoto(userEntity.getId(), 1,
        new File(photoPath.getPath()), idPhoto, new SuccessCallback<PersonPhotoEntity>() {
          @Override public void done(PersonPhotoEntity personPhotoEntity) {

            dialog.dismiss();
            hashPhoto.put(position, personPhotoEntity);
            ImageUtils.asyncLoadImage(activity, photoPath, new ImageUtils.LoadImageCallback() {
              @Override public void callback(Bitmap bitmap) {
                imageViews.get(position).setImageBitmap(bitmap);
              }
            });
          }
        }, new ErrorCallback() {
          // On failure the slot keeps its old photo and entity, and only an error dialog is shown.
          @Override public void failure() {
            dialog.dismiss();
            new MaterialDialog.Builder(activity).title(R.string.dialog_ups)
                .content(R.string.dialog_ups_error_upload)
                .positiveText(R.string.dialog_ok)
                .positiveColorRes(R.color.primary)
                .buttonRippleColorRes(R.color.primary_light)
                .show();
          }
        });
  }

  private void updatePicture(Uri photoPath, final int position) {
    dialog = new MaterialDialog.Builder(activity).title(R.string.dialog_connecting)
        .content(R.string.dialog_upload)
        .widgetColorRes(R.color.primary)
        .progress(true, 0)
        .cancelable(false)
        .show();
    // Unlike a replacement, success here also reveals the slot, wires its edit control and moves
    // the help cell past it.
    PersonBusiness.uploadSimplePhoto(userEntity.getId(), 1,
        new File(photoPath.getPath()), new SuccessCallback<PersonPhotoEntity>() {
          @Override public void done(PersonPhotoEntity personPhotoEntity) {
            dialog.dismiss();
            relativeViews.get(position).setVisibility(View.VISIBLE);
            hashPhoto.put(position, personPhotoEntity);
            editPhoto(position);
            ImageUtils.asyncLoadImage(activity, photoPath, new ImageUtils.LoadImageCallback() {
              @Override public void callback(Bitmap bitmap) {
                imageViews.get(position).setImageBitmap(bitmap);
              }
            });
            changeHelper(position);
          }
        }, new ErrorCallback() {
          // On failure the slot stays hidden, so the next camera result targets the same slot
          // again.
          @Override public void failure() {
            dialog.dismiss();
            new MaterialDialog.Builder(activity).title(R.string.dialog_ups)
                .content(R.string.dialog_ups_error_upload)
                .positiveText(R.string.dialog_ok)
                .positiveColorRes(R.color.primary)
                .buttonRippleColorRes(R.color.primary_light)
                .show();
          }
        });
  }

  /**
   * Defines the position of the 'help' LinearLayout depending on the number of pictures
   * that have already been uploaded, the helper must change its position
   */
  final void changeHelper(int position) {
    // After slot position is filled, the help cell goes to the next cell; for example, position 2
    // puts it at column 1, row 1. Filling the sixth slot, position 5, hides it instead.
    switch (position) {
      case 0:
        setGridPosition(1, 0);
        break;
      case 1:
        setGridPosition(0, 1);
        break;
      case 2:
        setGridPosition(1, 1);
        break;
      case 3:
        setGridPosition(0, 2);
        break;
      case 4:
        setGridPosition(1, 2);
        break;
      case 5:
        help.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }

  /**
   * @param position of a picture from the six sections. It updates the picture if a click is done
   * in the edit button
   * @see AccountPhotosFragment#updatePictureGallery(Uri, int, int)
   */
  private void editPhoto(final int position) {
    // The slot's child at index 2 is the edit control; a click opens the gallery picker for this
    // slot index.
    relativeViews.get(position)
        .getChildAt(2)
        .setOnClickListener(
            (view) -> CameraManager.getInst().openCameraGallery(activity, position));
  }

  private void setGridPosition(final int column, final int row) {
    /**
     * Move the help view to the given cell after the next layout pass
     */
    grid.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {

            // Reuses the help view's existing params, so its width and height stay as sized in
            // onCreate and only its cell changes.
            GridLayout.LayoutParams layoutParams =
                (GridLayout.LayoutParams) help.getLayoutParams();
            layoutParams.columnSpec = GridLayout.spec(column);
            layoutParams.rowSpec = GridLayout.spec(row);
            // The listener then removes itself, so each call moves the help cell once.
            help.setLayoutParams(layoutParams);
            //noinspection deprecation
            grid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          }
        });
  }
}
