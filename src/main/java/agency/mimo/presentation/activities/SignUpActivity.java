package agency.mimo.presentation.activities;

import agency.mimo.R;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.presentation.fragments.SignUpUserFragment;
import agency.mimo.utils.DisplayListener;
import agency.mimo.view.utils.ToolbarColorizeHelper;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;

import horses.camera.CameraManager;
import horses.camera.util.ImageUtils;
import horses.commons.Methods;
import horses.commons.helpers.SimpleAnimatorListener;

import java.io.File;

/**
 * Hosts the multi-step sign-up flow: fragments are swapped into a content frame under a top card
 * whose round logo opens the camera. onCreate copies the bound views, the activity and the
 * fragment manager into static fields. This lets fragments call the static methods
 * (replaceFragment, replaceBackFragment, hideTopCard, changeLogo, title setters) with no instance,
 * so onCreate must run first. The static tag records the current step and picks what back does. A
 * photo returned by the camera is kept as a File for getUriFile.
 */
public class SignUpActivity extends BaseActivity
{
    // Static references so the sign-up fragments can drive this screen
    private static AppCompatActivity activity;
    private static Toolbar toolbarStatic;
    private static ImageView checkStatic;
    private static CircleImageView circleLogo;
    private static FragmentManager manager;
    private static FrameLayout contentPager;
    private static RelativeLayout topCard;
    /**
     * Set by replaceFragment and replaceBackFragment and read by onBackPressed. The value
     * "CATEGORY" turns back into a confirmation dialog.
     */
    private static String tag = "";
    /**
     * Null until the camera returns a photo.
     */
    private static File uriFile;
    private static UserEntity userEntity;

    @Bind(R.id.toolbar)
    protected Toolbar toolbar;
    @Bind(R.id.logo)
    protected CircleImageView logo;
    @Bind(R.id.checkButton)
    protected ImageView check;
    @Bind(R.id.top)
    protected RelativeLayout top;
    @Bind(R.id.content)
    protected FrameLayout content;

    @BindColor(R.color.secondary_text)
    protected int colorSecondary;

    @Override
    protected int getView()
    {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void onCreate()
    {
        toolbarStatic = toolbar;
        checkStatic = check;
        contentPager = content;
        circleLogo = logo;
        topCard = top;
        activity = this;
        // Cleared on every creation so a photo from an earlier instance is not handed out by
        // getUriFile.
        uriFile = null;
        manager = getSupportFragmentManager();
        // The logo starts disabled, so tapping it does not open the camera until setEnabled,
        // changeLogo or a camera result enables it.
        circleLogo.setEnabled(false);

        setToolbar();
        // The first step is committed without a back stack entry, like every later replace here.
        manager.beginTransaction().replace(R.id.content, SignUpUserFragment.init()).commit();
    }

    public static Toolbar getToolbar()
    {
        return toolbarStatic;
    }

    public static ImageView getCheck()
    {
        return checkStatic;
    }

    /**
     * Uses the static activity and toolbar, so it depends on onCreate assigning them before
     * calling it.
     */
    public void setToolbar()
    {
        activity.setSupportActionBar(toolbarStatic);
        // The up arrow reaches onOptionsItemSelected as android.R.id.home.
        if (activity.getSupportActionBar() != null) activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ToolbarColorizeHelper.colorizeToolbar(toolbarStatic, R.color.white, activity);
    }

    public static void setToolbarUser()
    {
        // Unlike setToolbar, this does not check that the action bar exists.
        activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.title_create_user));
    }

    public static void setToolbarPerson()
    {
        activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.title_create_person));
    }

    @OnClick(R.id.logo)
    protected void onClickLogo()
    {
        CameraManager.getInst().openCamera(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        ImageLoadingListener displayListener = new DisplayListener();

        // Only successful camera results are handled, and data must carry the image Uri.
        if (requestCode == CameraManager.REQUEST_CAMERA && resultCode == Activity.RESULT_OK)
        {
            Uri uri = data.getData();

            ImageUtils.asyncLoadImage(this, uri, result ->
            {
                uriFile = new File(uri.getPath());
                logo.setImageBitmap(result);
                circleLogo.setEnabled(true);
                ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.ic_check, check, DisplayListener.optionsImageUnLoad, displayListener);
            });
        }
    }

    /**
     * Forward step: the new fragment enters from the right and the old one leaves to the left.
     */
    public static void replaceFragment(Fragment fragment, String stackName)
    {
        tag = stackName;
        manager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.content, fragment).commit();
    }

    /**
     * Backward step: the slide directions are reversed, and the logo is reset to its default
     * drawable and disabled.
     */
    public static void replaceBackFragment(Fragment fragment, String stackName)
    {
        tag = stackName;
        circleLogo.setImageDrawable(activity.getResources().getDrawable(R.drawable.background_mimo));
        circleLogo.setEnabled(false);
        manager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.content, fragment).commit();
    }

    public static void setEnabled(boolean enabled)
    {
        circleLogo.setEnabled(enabled);
    }

    /**
     * The content frame jumps down by Methods.toPixels(220) with zero duration. When that ends, it
     * slides up to y=0 over one second while the top card slides up by the same amount and is then
     * hidden.
     */
    public static void hideTopCard()
    {
        contentPager.animate().y(Methods.toPixels(220)).setDuration(0).setListener(new SimpleAnimatorListener()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                // The listener is cleared so the end of this second animation does not start the
                // same animation again.
                contentPager.animate().y(0).setDuration(1000).setListener(null);
            }
        });

        topCard.animate().y(-Methods.toPixels(220)).setDuration(1000).setListener(new SimpleAnimatorListener()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                topCard.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // A switch on a String throws on null, so the stackName passed to the replace methods must
        // not be null.
        switch (tag)
        {
            case "CATEGORY":
                finishUser();
                break;
            default:
                // Every other step clears the tag and falls back to the default back handling.
                tag = "";
                super.onBackPressed();
                break;
        }
    }

    private void finishUser()
    {
        // The dialog cannot be cancelled, so the user must choose. The positive choice clears the
        // tag, opens MainActivity and finishes; the negative choice only dismisses.
        new MaterialDialog.Builder(activity)
                .title(R.string.dialog_title_warning)
                .content(R.string.dialog_warning_help)
                .positiveText(R.string.dialog_ok)
                .negativeText(R.string.dialog_no)
                .negativeColor(colorSecondary)
                .onPositive((dialog, action) ->
                {
                    tag = "";
                    startActivity(new Intent(activity, MainActivity.class));
                    finish();
                })
                .onNegative((dialog, action) -> dialog.dismiss())
                .cancelable(false)
                .show();
    }

    public static void changeLogo()
    {
        // Switches the logo to the user drawable and enables it, so tapping it opens the camera.
        circleLogo.setImageDrawable(activity.getResources().getDrawable(R.drawable.background_user));
        circleLogo.setEnabled(true);
    }

    public static File getUriFile()
    {
        return uriFile;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Sending up through onBackPressed means the "CATEGORY" confirmation applies to
                // the toolbar arrow too.
                onBackPressed();
                return true;
            default:
                // Any other menu item also resets the step tag.
                tag = "";
                return super.onOptionsItemSelected(item);
        }
    }

    public static void setUserEntity(UserEntity entity)
    {
        userEntity = entity;
    }
}
