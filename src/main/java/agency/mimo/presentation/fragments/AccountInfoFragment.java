/*
 * Shows one user's profile: personal details, then one card for each talent category (model,
 * artist, actor, musician, youtuber), and hides any card whose category is null. init puts the
 * entity in a static field and returns a new fragment. onCreate copies every bound view into a
 * matching static field and calls updateData, which turns numeric ids from the entity into strings
 * from resource arrays and shows or hides rows and cards. Because updateData is static and reads
 * only the static views, code outside the fragment can refresh the profile without holding the
 * fragment, but only while a view exists, between onCreate and onDestroyView. For the model card,
 * a shared layout listener sets the measurement cell sizes after the grid has been laid out, then
 * removes itself.
 */
package agency.mimo.presentation.fragments;

import agency.mimo.R;
import agency.mimo.model.entities.AlternativeEntity;
import agency.mimo.model.entities.LanguageEntity;
import agency.mimo.model.entities.SubCategoryEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.entities.YoutuberEntity;
import agency.mimo.presentation.activities.edit.EditMenuActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import horses.camera.util.StringUtils;
import horses.commons.Methods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccountInfoFragment extends BaseFragment {

    /**
     * Request code for the edit screen. It is passed to activity.startActivityForResult, so the
     * result comes back to that activity's onActivityResult with this code, not to the fragment.
     */
    private static final int EDIT_FRAGMENT = 696;

    /**
     * One entity shared by every instance of this class. init, and every later updateData call,
     * replace it; onCreate and onClickTalent read it, so the edit screen always gets the most
     * recently stored entity.
     */
    private static UserEntity userEntity;

    /**
     * ButterKnife fills these instance fields when the layout is bound. onCreate then copies each
     * one into its static twin below.
     */
    @Bind(R.id.fullName)
    protected TextView fullName;
    @Bind(R.id.sex)
    protected TextView sex;
    @Bind(R.id.birth)
    protected TextView birth;
    @Bind(R.id.country)
    protected TextView country;
    @Bind(R.id.language)
    protected TextView language;

    @Bind(R.id.model)
    protected CardView model;
    @Bind(R.id.modelSubcategory)
    protected TextView modelSubcategory;
    @Bind(R.id.modelEthnicity)
    protected TextView modelEthnicity;
    @Bind(R.id.modelType)
    protected TextView modelType;
    @Bind(R.id.modelHair)
    protected TextView modelHair;
    @Bind(R.id.modelEye)
    protected TextView modelEye;
    /**
     * The same nine measurement cells as the single fields further down, bound again as a list in
     * this order. resizeModelViews walks the list to give every cell the same size, while
     * updateData uses the single fields to set text and visibility.
     */
    @Bind({
            R.id.height,
            R.id.chest,
            R.id.waist,
            R.id.hips,
            R.id.dresssize,
            R.id.sizejacket,
            R.id.sizeneck,
            R.id.sizeshoes,
            R.id.sizetrousers
    })
    protected List<TextView> modelViews;
    /**
     * The GridLayout that holds the measurement cells. Its width after layout sets how wide each
     * cell becomes.
     */
    @Bind(R.id.grid)
    protected GridLayout grid;
    @Bind(R.id.height)
    protected TextView height;
    @Bind(R.id.chest)
    protected TextView chest;
    @Bind(R.id.waist)
    protected TextView waist;
    @Bind(R.id.hips)
    protected TextView hips;
    @Bind(R.id.dresssize)
    protected TextView dressSize;
    @Bind(R.id.sizejacket)
    protected TextView sizeJacket;
    @Bind(R.id.sizeneck)
    protected TextView sizeNeck;
    @Bind(R.id.sizeshoes)
    protected TextView sizeShoes;
    @Bind(R.id.sizetrousers)
    protected TextView sizeTrousers;

    /**
     * Each CardView below is a whole category card that updateData hides when that category is
     * null. The TextViews after it are the rows inside that card.
     */
    @Bind(R.id.artist)
    protected CardView artist;
    @Bind(R.id.artSubcategory)
    protected TextView artSubcategory;
    @Bind(R.id.artArt)
    protected TextView artArt;
    @Bind(R.id.artDance)
    protected TextView artDance;

    /**
     * The actor card shows the person's performance data.
     */
    @Bind(R.id.actor)
    protected CardView actor;
    @Bind(R.id.actorSubcategory)
    protected TextView actorSubcategory;
    @Bind(R.id.actorEthnicity)
    protected TextView actorEthnicity;
    @Bind(R.id.actorHeight)
    protected TextView actorHeight;

    @Bind(R.id.music)
    protected CardView music;
    @Bind(R.id.musicSubcategory)
    protected TextView musicSubcategory;
    @Bind(R.id.musicStyles)
    protected TextView musicStyles;
    @Bind(R.id.musicInstruments)
    protected TextView musicInstruments;
    @Bind(R.id.musicDance)
    protected TextView musicDance;

    @Bind(R.id.youtuber)
    protected CardView youtuber;
    @Bind(R.id.youtuberSubcategory)
    protected TextView youtuberSubcategory;
    @Bind(R.id.channelYoutube)
    protected TextView channelYoutube;

    @Bind(R.id.channelTwitch)
    protected TextView channelTwitch;
    @Bind(R.id.channelVine)
    protected TextView channelVine;

    /**
     * Static twins of the bound views, so that the static updateData can reach them. onCreate sets
     * them and onDestroyView nulls them. updateData dereferences them without null checks, so
     * calling it outside that window throws NullPointerException.
     */
    private static TextView fullNameStatic;
    private static TextView sexStatic;
    private static TextView birthStatic;
    private static TextView countryStatic;
    private static TextView languageStatic;
    private static CardView modelStatic;
    private static TextView modelSubcategoryStatic;
    private static TextView modelEthnicityStatic;
    private static TextView modelTypeStatic;
    private static TextView modelHairStatic;
    private static TextView modelEyeStatic;
    private static List<TextView> modelViewsStatic;
    private static GridLayout gridStatic;
    private static TextView heightStatic;
    private static TextView chestStatic;
    private static TextView waistStatic;
    private static TextView hipsStatic;
    private static TextView dressSizeStatic;
    private static TextView sizeJacketStatic;
    private static TextView sizeNeckStatic;
    private static TextView sizeShoesStatic;
    private static TextView sizeTrousersStatic;
    private static CardView artistStatic;
    private static TextView artSubcategoryStatic;
    private static TextView artArtStatic;
    private static TextView artDanceStatic;
    private static CardView actorStatic;
    private static TextView actorSubcategoryStatic;
    private static TextView actorEthnicityStatic;
    private static TextView actorHeightStatic;
    private static CardView musicStatic;
    private static TextView musicSubcategoryStatic;
    private static TextView musicStylesStatic;
    private static TextView musicInstrumentsStatic;
    private static TextView musicDanceStatic;
    private static CardView youtuberStatic;
    private static TextView youtuberSubcategoryStatic;
    private static TextView channelYoutubeStatic;
    private static TextView channelTwitchStatic;
    private static TextView channelVineStatic;

    /**
     * Passes the entity through the static field, not through fragment arguments, so it must be
     * called before the new fragment's onCreate runs.
     */
    public static AccountInfoFragment init(UserEntity userEntity) {
        AccountInfoFragment.userEntity = userEntity;
        return new AccountInfoFragment();
    }

    @Override
    protected int getFragmentView() {
        // The layout must contain every id bound above, or binding fails for the missing view.
        return R.layout.fragment_account_info;
    }

    @OnClick(R.id.button)
    protected void onClickTalent() {
        // Sends the stored entity under the "ENTITY" key. Intent has no putExtra overload for
        // Object, so UserEntity goes through its Serializable or Parcelable overload.
        activity.startActivityForResult(new Intent(activity, EditMenuActivity.class)
            .putExtra("ENTITY", userEntity), EDIT_FRAGMENT);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate() {
        // Every static copy must be assigned before updateData runs at the end of this method,
        // since updateData reads only the static fields.
        fullNameStatic = fullName;
        sexStatic = sex;
        birthStatic = birth;
        countryStatic = country;
        languageStatic = language;
        modelStatic = model;
        modelSubcategoryStatic = modelSubcategory;
        modelEthnicityStatic = modelEthnicity;
        modelTypeStatic = modelType;
        modelHairStatic = modelHair;
        modelEyeStatic = modelEye;
        modelViewsStatic = modelViews;
        gridStatic = grid;
        heightStatic = height;
        chestStatic = chest;
        waistStatic = waist;
        hipsStatic = hips;
        dressSizeStatic = dressSize;
        sizeJacketStatic = sizeJacket;
        sizeNeckStatic = sizeNeck;
        sizeShoesStatic = sizeShoes;
        sizeTrousersStatic = sizeTrousers;
        artistStatic = artist;
        artSubcategoryStatic = artSubcategory;
        artArtStatic = artArt;
        artDanceStatic = artDance;
        actorStatic = actor;
        actorSubcategoryStatic = actorSubcategory;
        actorEthnicityStatic = actorEthnicity;
        actorHeightStatic = actorHeight;
        musicStatic = music;
        musicSubcategoryStatic = musicSubcategory;
        musicStylesStatic = musicStyles;
        musicInstrumentsStatic = musicInstruments;
        musicDanceStatic = musicDance;
        youtuberStatic = youtuber;
        youtuberSubcategoryStatic = youtuberSubcategory;
        channelYoutubeStatic = channelYoutube;
        channelTwitchStatic = channelTwitch;
        channelVineStatic = channelVine;
        // Fills the screen from the entity that init stored.
        updateData(userEntity, activity);
    }

    /**
     * Lets go of the views that onCreate put in the static fields, so that they do not keep the
     * destroyed view and its activity.
     */
    @Override
    public void onDestroyView() {
        // All these fields are TextViews, so one chained assignment can null them. The value of a
        // chained assignment has the type of its left-hand field, so the CardView, list and grid
        // fields need separate statements.
        fullNameStatic = sexStatic = birthStatic = countryStatic = languageStatic = modelSubcategoryStatic
                = modelEthnicityStatic = modelTypeStatic = modelHairStatic = modelEyeStatic = heightStatic
                = chestStatic = waistStatic = hipsStatic = dressSizeStatic = sizeJacketStatic = sizeNeckStatic
                = sizeShoesStatic = sizeTrousersStatic = artSubcategoryStatic = artArtStatic = artDanceStatic
                = actorSubcategoryStatic = actorEthnicityStatic = actorHeightStatic = musicSubcategoryStatic
                = musicStylesStatic = musicInstrumentsStatic = musicDanceStatic = youtuberSubcategoryStatic
                = channelYoutubeStatic = channelTwitchStatic = channelVineStatic = null;
        modelStatic = artistStatic = actorStatic = musicStatic = youtuberStatic = null;
        modelViewsStatic = null;
        gridStatic = null;
        // The statics are cleared before the superclass tears the view down.
        super.onDestroyView();
    }

    @SuppressLint("SetTextI18n")
    public static void updateData(final UserEntity userEntity, final Activity activity) {
        AccountInfoFragment.userEntity = userEntity;
        // First and last name joined by one space. A null part prints as "null" through string
        // concatenation.
        fullNameStatic.setText(userEntity.getFirstName() + " " + userEntity.getLastName());
        // Only the exact string "M" selects the male label. Any other value, including "m" or "F",
        // shows the female label.
        sexStatic.setText(userEntity.getPerson().getSexString().equals("M") ?
            activity.getResources().getString(R.string.title_male) : activity.getResources().getString(R.string.title_female));
        birthStatic.setText(userEntity.getPerson().getBirdDate());
        // Country ids start at 1 while list indexes start at 0, so id 1 maps to index 0, the first
        // entry of the countries array. An id of 0, or one above the array length, makes get throw
        // IndexOutOfBoundsException.
        int countryId = userEntity.getPerson().getIdCountry() - 1;
        countryStatic.setText(Arrays.asList(activity.getResources().getStringArray(R.array.countries)).get(countryId));
        // Language ids use the same 1-based mapping. Names keep the order of the person's language
        // list, so ids 3 and 1 give "third entry, first entry".
        List<String> langArray = Arrays.asList(activity.getResources().getStringArray(R.array.languages));
        List<String> lang = new ArrayList<>();
        for (LanguageEntity entity : userEntity.getPerson().getLanguages()) {
            lang.add(langArray.get(entity.getId() - 1));
        }
        // The row is hidden when the person has no languages. Its text is still set below, to the
        // empty string that joining an empty list gives.
        if (userEntity.getPerson().getLanguages().size() == 0) {
            languageStatic.setVisibility(View.GONE);
        } else {
            languageStatic.setVisibility(View.VISIBLE);
        }
        languageStatic.setText(StringUtils.join(lang.iterator(), ", "));
        // A null modeling section hides the whole model card and skips all of its rows.
        if (userEntity.getPerson().getModeling() == null) {
            modelStatic.setVisibility(View.GONE);
        } else {
            modelStatic.setVisibility(View.VISIBLE);
            List<String> sub = new ArrayList<>();
            for (SubCategoryEntity subCategory : userEntity.getPerson().getModeling().getSubCategories()) {
                // Subcategory ids 1 to 3 have labels. There is no default branch, so any other id
                // adds nothing to the joined text.
                switch (subCategory.getIdSubcategory()) {
                    case 1:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_model_subcategory_professionalmodeling));
                        break;
                    case 2:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_model_subcategory_newface));
                        break;
                    case 3:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_model_subcategory_hostess));
                        break;
                }
            }
            modelSubcategoryStatic.setText(StringUtils.join(sub.iterator(), ", "));
            // An ethnicity id of 0 means none and hides the row's parent, so the label goes with
            // the value. Id 1 gives index 0 of the ethnicity array.
            int ethnicityId = userEntity.getPerson().getModeling().getEthnicity().getId() - 1;
            if (ethnicityId == -1) {
                ((View) modelEthnicityStatic.getParent()).setVisibility(View.GONE);
            } else {
                ((View) modelEthnicityStatic.getParent()).setVisibility(View.VISIBLE);
                List<String> ethnicity = Arrays.asList(activity.getResources().getStringArray(R.array.ethnicity));
                modelEthnicityStatic.setText(ethnicity.get(ethnicityId));
            }
            // Model types are 1-based indexes into subcategory_model_type. The array is read again
            // for each alternative.
            List<String> type = new ArrayList<>();
            for (AlternativeEntity alternative : userEntity.getPerson().getModeling().getAlternatives()) {
                int idAlternative = alternative.getIdAlternative() - 1;
                type.add(Arrays.asList(activity.getResources().getStringArray(R.array.subcategory_model_type)).get(idAlternative));
            }
            if (type.size() == 0) {
                ((View) modelTypeStatic.getParent()).setVisibility(View.GONE);
            } else {
                ((View) modelTypeStatic.getParent()).setVisibility(View.VISIBLE);
            }
            modelTypeStatic.setText(StringUtils.join(type.iterator(), ", "));
            // Hair colour is stored as a string and used as a 0-based index with no minus one, so
            // "2" shows the third entry. A null or non-numeric string fails in parseInt, and an
            // out-of-range index fails in get. The catch hides the row in each of these cases. The
            // row is made visible first, so on a refresh a valid value shows a row that an earlier
            // call hid.
            try {
                ((View) modelHairStatic.getParent()).setVisibility(View.VISIBLE);
                int idHair = Integer.parseInt(userEntity.getPerson().getModeling().getHairColor());
                List<String> hairArray = Arrays.asList(activity.getResources().getStringArray(R.array.color_hair));
                modelHairStatic.setText(hairArray.get(idHair));
            }catch (Exception e) {
                ((View) modelHairStatic.getParent()).setVisibility(View.GONE);
            }
            // Eye colour follows the same rules as hair colour: a 0-based index parsed from a
            // string, with the row hidden whenever parsing or lookup throws.
            try {
                ((View) modelEyeStatic.getParent()).setVisibility(View.VISIBLE);
                int idEye = Integer.parseInt(userEntity.getPerson().getModeling().getEyeColor());
                List<String> eyeArray = Arrays.asList(activity.getResources().getStringArray(R.array.color_eye));
                modelEyeStatic.setText(eyeArray.get(idEye));
            }catch (Exception e) {
                ((View) modelEyeStatic.getParent()).setVisibility(View.GONE);
            }
            // Cell sizes depend on the grid's width, which is only known after layout, when
            // getRight minus getLeft is no longer 0. The listener runs after the next layout pass.
            // It is the singleton instance, so resizeModelViews can remove exactly this object.
            gridStatic.getViewTreeObserver().addOnGlobalLayoutListener(ModelViewsResizer.getInstance());
            // Each measurement cell is hidden when its value is an empty string. A GONE child
            // takes no space in the GridLayout, so the cells still showing close up. A null value
            // would throw here, because isEmpty is called on it.
            if (userEntity.getPerson().getModeling().getHeight().isEmpty()) {
                heightStatic.setVisibility(View.GONE);
            } else {
                heightStatic.setVisibility(View.VISIBLE);
            }
            if (userEntity.getPerson().getModeling().getBreast().isEmpty()) {
                chestStatic.setVisibility(View.GONE);
            } else {
                chestStatic.setVisibility(View.VISIBLE);
            }
            if (userEntity.getPerson().getModeling().getWaist().isEmpty()) {
                waistStatic.setVisibility(View.GONE);
            } else {
                waistStatic.setVisibility(View.VISIBLE);
            }
            if (userEntity.getPerson().getModeling().getHips().isEmpty()) {
                hipsStatic.setVisibility(View.GONE);
            } else {
                hipsStatic.setVisibility(View.VISIBLE);
            }
            if (userEntity.getPerson().getModeling().getDressSize().isEmpty()) {
                dressSizeStatic.setVisibility(View.GONE);
            } else {
                dressSizeStatic.setVisibility(View.VISIBLE);
            }
            if (userEntity.getPerson().getModeling().getCoatSize().isEmpty()) {
                sizeJacketStatic.setVisibility(View.GONE);
            } else {
                sizeJacketStatic.setVisibility(View.VISIBLE);
            }
            if (userEntity.getPerson().getModeling().getNeckSize().isEmpty()) {
                sizeNeckStatic.setVisibility(View.GONE);
            } else {
                sizeNeckStatic.setVisibility(View.VISIBLE);
            }
            if (userEntity.getPerson().getModeling().getShoesSize().isEmpty()) {
                sizeShoesStatic.setVisibility(View.GONE);
            } else {
                sizeShoesStatic.setVisibility(View.VISIBLE);
            }
            if (userEntity.getPerson().getModeling().getPantsSize().isEmpty()) {
                sizeTrousersStatic.setVisibility(View.GONE);
            } else {
                sizeTrousersStatic.setVisibility(View.VISIBLE);
            }
            // Each text reads the label, then ": ", then the raw value, for example the height
            // label followed by ": 175". The text is set even for cells that were just hidden.
            heightStatic.setText(activity.getResources().getString(R.string.title_account_singup_model_height) + ": " + userEntity.getPerson().getModeling().getHeight());
            chestStatic.setText(activity.getResources().getString(R.string.title_account_singup_model_chest) + ": " + userEntity.getPerson().getModeling().getBreast());
            waistStatic.setText(activity.getResources().getString(R.string.title_account_singup_model_waist) + ": " + userEntity.getPerson().getModeling().getWaist());
            hipsStatic.setText(activity.getResources().getString(R.string.title_account_singup_model_hips) + ": " + userEntity.getPerson().getModeling().getHips());
            dressSizeStatic.setText(activity.getResources().getString(R.string.title_account_singup_model_dresssize) + ": " + userEntity.getPerson().getModeling().getDressSize());
            sizeJacketStatic.setText(activity.getResources().getString(R.string.title_account_singup_model_sizejacket) + ": " + userEntity.getPerson().getModeling().getCoatSize());
            sizeNeckStatic.setText(activity.getResources().getString(R.string.title_account_singup_model_sizeneck) + ": " + userEntity.getPerson().getModeling().getNeckSize());
            sizeShoesStatic.setText(activity.getResources().getString(R.string.title_account_singup_model_sizeshoes) + ": " + userEntity.getPerson().getModeling().getShoesSize());
            sizeTrousersStatic.setText(activity.getResources().getString(R.string.title_account_singup_model_sizetrousers) + ": " + userEntity.getPerson().getModeling().getPantsSize());
        }
        // The artist card has the same structure: subcategories, then alternatives split by
        // question.
        if (userEntity.getPerson().getArtist() == null) {
            artistStatic.setVisibility(View.GONE);
        } else {
            artistStatic.setVisibility(View.VISIBLE);
            List<String> sub = new ArrayList<>();
            for (SubCategoryEntity subCategory : userEntity.getPerson().getArtist().getSubCategories()) {
                // Art subcategory ids 1 to 7 have labels. Other ids are skipped because there is
                // no default branch.
                switch (subCategory.getIdSubcategory()) {
                    case 1:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_art_subcategory_carving));
                        break;
                    case 2:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_art_subcategory_graffiti));
                        break;
                    case 3:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_art_subcategory_painting));
                        break;
                    case 4:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_art_subcategory_mural));
                        break;
                    case 5:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_art_subcategory_drawing));
                        break;
                    case 6:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_art_subcategory_ceramic));
                        break;
                    case 7:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_art_subcategory_others));
                        break;
                }
            }
            artSubcategoryStatic.setText(StringUtils.join(sub.iterator(), ", "));

            // Both lookup arrays are loaded once, outside the loop, for reuse across all
            // alternatives.
            List<String> artArray = Arrays.asList(activity.getResources().getStringArray(R.array.art));
            List<String> danceArray = Arrays.asList(activity.getResources().getStringArray(R.array.dance));
            List<String> art = new ArrayList<>();
            List<String> dance = new ArrayList<>();

            for (AlternativeEntity alternative : userEntity.getPerson().getArtist().getAlternatives()) {
                int idAlternative = alternative.getIdAlternative() - 1;

                // The question id picks the list and the alternative id picks the entry. Question
                // 2 with alternative 3 adds the third entry of the dance array. Question ids other
                // than 1 and 2 are ignored.
                switch (alternative.getIdQuestion()) {
                    case 1:
                        art.add(artArray.get(idAlternative));
                        break;
                    case 2:
                        dance.add(danceArray.get(idAlternative));
                        break;
                }
            }

            // The art and dance rows are hidden independently when no alternative landed in their
            // list.
            if (art.size() == 0) {
                ((View) artArtStatic.getParent()).setVisibility(View.GONE);
            } else {
                ((View) artArtStatic.getParent()).setVisibility(View.VISIBLE);
            }
            if (dance.size() == 0) {
                ((View) artDanceStatic.getParent()).setVisibility(View.GONE);
            } else {
                ((View) artDanceStatic.getParent()).setVisibility(View.VISIBLE);
            }

            artArtStatic.setText(StringUtils.join(art.iterator(), ", "));
            artDanceStatic.setText(StringUtils.join(dance.iterator(), ", "));
        }
        // The actor card is filled from the person's performance data.
        if (userEntity.getPerson().getPerformance() == null) {
            actorStatic.setVisibility(View.GONE);
        } else {
            actorStatic.setVisibility(View.VISIBLE);
            List<String> sub = new ArrayList<>();
            for (SubCategoryEntity subCategory : userEntity.getPerson().getPerformance().getSubCategories()) {
                // Performer subcategory ids 1 to 12 have labels. Other ids add nothing.
                switch (subCategory.getIdSubcategory()) {
                    case 1:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_performer_subcategory_theatre));
                        break;
                    case 2:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_performer_subcategory_tv));
                        break;
                    case 3:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_performer_subcategory_double));
                        break;
                    case 4:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_performer_subcategory_extras));
                        break;
                    case 5:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_performer_subcategory_cinema));
                        break;
                    case 6:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_performer_subcategory_imitation));
                        break;
                    case 7:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_performer_subcategory_comedy));
                        break;
                    case 8:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_performer_subcategory_thriller));
                        break;
                    case 9:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_performer_subcategory_drama));
                        break;
                    case 10:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_performer_subcategory_dance));
                        break;
                    case 11:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_performer_subcategory_clown));
                        break;
                    case 12:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_performer_subcategory_juggler));
                        break;
                }
            }
            actorSubcategoryStatic.setText(StringUtils.join(sub.iterator(), ", "));

            // Same rule as the model card: ethnicity id 0 hides the row, and any other id is a
            // 1-based index into the shared ethnicity array.
            int ethnicityId = userEntity.getPerson().getPerformance().getEthnicity().getId() - 1;
            if (ethnicityId == -1) {
                ((View) actorEthnicityStatic.getParent()).setVisibility(View.GONE);
            } else {
                ((View) actorEthnicityStatic.getParent()).setVisibility(View.VISIBLE);
                List<String> ethnicity = Arrays.asList(activity.getResources().getStringArray(R.array.ethnicity));
                actorEthnicityStatic.setText(ethnicity.get(ethnicityId));
            }

            // Unlike the model height, the performance height is shown as the raw value with no
            // label prefix. The row is hidden when that value is empty.
            if (userEntity.getPerson().getPerformance().getHeight().isEmpty()) {
                ((View) actorHeightStatic.getParent()).setVisibility(View.GONE);
            } else {
                ((View) actorHeightStatic.getParent()).setVisibility(View.VISIBLE);
            }
            actorHeightStatic.setText(userEntity.getPerson().getPerformance().getHeight());
        }
        // The musician card splits its alternatives across three lists.
        if (userEntity.getPerson().getMusician() == null) {
            musicStatic.setVisibility(View.GONE);
        } else {
            musicStatic.setVisibility(View.VISIBLE);
            List<String> sub = new ArrayList<>();
            for (SubCategoryEntity subCategory : userEntity.getPerson().getMusician().getSubCategories()) {
                // Music subcategory ids 1 to 9 have labels. Other ids are skipped.
                switch (subCategory.getIdSubcategory()) {
                    case 1:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_music_subcategory_singer));
                        break;
                    case 2:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_music_subcategory_band));
                        break;
                    case 3:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_music_subcategory_dj));
                        break;
                    case 4:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_music_subcategory_percussion));
                        break;
                    case 5:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_music_subcategory_composer));
                        break;
                    case 6:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_music_subcategory_producer));
                        break;
                    case 7:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_music_subcategory_arranger));
                        break;
                    case 8:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_music_subcategory_sessionmusician));
                        break;
                    case 9:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_music_subcategory_soundman));
                        break;
                }
            }
            musicSubcategoryStatic.setText(StringUtils.join(sub.iterator(), ", "));

            List<String> styleArray = Arrays.asList(activity.getResources().getStringArray(R.array.styles));
            List<String> insArray = Arrays.asList(activity.getResources().getStringArray(R.array.instruments));
            // The same dance array as the artist card. Here it is chosen by question 3, not
            // question 2.
            List<String> danceArray = Arrays.asList(activity.getResources().getStringArray(R.array.dance));
            List<String> style = new ArrayList<>();
            List<String> ins = new ArrayList<>();
            List<String> dance = new ArrayList<>();

            for (AlternativeEntity alternative : userEntity.getPerson().getMusician().getAlternatives()) {
                int idAlternative = alternative.getIdAlternative() - 1;
                // Question 1 goes to styles, 2 to instruments and 3 to dance, each a 1-based index
                // into its own array. Any other question id is dropped.
                switch (alternative.getIdQuestion()) {
                    case 1:
                        style.add(styleArray.get(idAlternative));
                        break;
                    case 2:
                        ins.add(insArray.get(idAlternative));
                        break;
                    case 3:
                        dance.add(danceArray.get(idAlternative));
                        break;
                }
            }

            // Each of the three rows is hidden on its own when its list is empty.
            if (ins.size() == 0) {
                ((View) musicInstrumentsStatic.getParent()).setVisibility(View.GONE);
            } else {
                ((View) musicInstrumentsStatic.getParent()).setVisibility(View.VISIBLE);
            }
            if (style.size() == 0) {
                ((View) musicStylesStatic.getParent()).setVisibility(View.GONE);
            } else {
                ((View) musicStylesStatic.getParent()).setVisibility(View.VISIBLE);
            }
            if (dance.size() == 0) {
                ((View) musicDanceStatic.getParent()).setVisibility(View.GONE);
            } else {
                ((View) musicDanceStatic.getParent()).setVisibility(View.VISIBLE);
            }

            musicInstrumentsStatic.setText(StringUtils.join(ins.iterator(), ", "));
            musicStylesStatic.setText(StringUtils.join(style.iterator(), ", "));
            musicDanceStatic.setText(StringUtils.join(dance.iterator(), ", "));
        }
        // The youtuber card has subcategories, plus one row for each known channel page.
        if (userEntity.getPerson().getYoutuber() == null) {
            youtuberStatic.setVisibility(View.GONE);
        } else {
            youtuberStatic.setVisibility(View.VISIBLE);
            List<String> sub = new ArrayList<>();
            for (SubCategoryEntity subCategory : userEntity.getPerson().getYoutuber().getSubCategories()) {
                // Youtuber subcategory ids 1 to 6 have labels. Other ids add nothing.
                switch (subCategory.getIdSubcategory()) {
                    case 1:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_youtuber_subcategory_gamer));
                        break;
                    case 2:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_youtuber_subcategory_comedy));
                        break;
                    case 3:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_youtuber_subcategory_music));
                        break;
                    case 4:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_youtuber_subcategory_vlogger));
                        break;
                    case 5:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_youtuber_subcategory_educational));
                        break;
                    case 6:
                        sub.add(activity.getResources().getString(R.string.title_account_singup_youtuber_subcategory_informative));
                        break;
                }
            }
            youtuberSubcategoryStatic.setText(StringUtils.join(sub.iterator(), ", "));

            ((View) channelYoutubeStatic.getParent()).setVisibility(View.GONE);
            ((View) channelTwitchStatic.getParent()).setVisibility(View.GONE);
            ((View) channelVineStatic.getParent()).setVisibility(View.GONE);

            // The three channel rows are hidden just above and shown again only for channels found
            // here. Page ids 1, 2 and 6 map to the three rows, and other ids leave nothing
            // visible. If two channels share a page id, the later URL overwrites the earlier one.
            for (YoutuberEntity.ChannelEntity channel : userEntity.getPerson().getYoutuber().getChannels()) {
                switch (channel.getIdPage()) {
                    case 1:
                        ((View) channelYoutubeStatic.getParent()).setVisibility(View.VISIBLE);
                        // The channel URL is shown as plain text.
                        channelYoutubeStatic.setText(channel.getUrlChanel());
                        break;
                    case 2:
                        ((View) channelTwitchStatic.getParent()).setVisibility(View.VISIBLE);
                        channelTwitchStatic.setText(channel.getUrlChanel());
                        break;
                    case 6:
                        ((View) channelVineStatic.getParent()).setVisibility(View.VISIBLE);
                        channelVineStatic.setText(channel.getUrlChanel());
                        break;
                }
            }
        }
    }

    // Sizes every measurement cell to half the grid's width once it has been laid out; once, since
    // each new size lays the grid out again.
    static void resizeModelViews() {
        // Removes the same singleton that updateData added, so this sizing pass runs once for each
        // time the listener was added.
        gridStatic.getViewTreeObserver().removeOnGlobalLayoutListener(ModelViewsResizer.getInstance());
        for (TextView item : modelViewsStatic) {
            GridLayout.LayoutParams params = (GridLayout.LayoutParams) item.getLayoutParams();
            // Half the grid's width, with integer division, so two cells fit in each row. A grid
            // from 0 to 1080 gives 540; a width of 1081 also gives 540.
            params.width = (gridStatic.getRight() - gridStatic.getLeft()) / 2;
            // The same fixed height, the value Methods.toPixels returns for 40, is used for every
            // cell.
            params.height = Methods.toPixels(40);
            // The params are passed back through setLayoutParams so that the changed size is
            // applied.
            item.setLayoutParams(params);
        }
    }

    /**
     * Sizes the model measurement cells once the grid is laid out.
     */
    static final class ModelViewsResizer implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Created eagerly, once for the whole process. The add in updateData and the remove in
         * resizeModelViews therefore always refer to the same object.
         */
        private static final ModelViewsResizer instance = new ModelViewsResizer();

        /**
         * The private constructor keeps instance the only object of this class.
         */
        private ModelViewsResizer() {
        }

        // Stateless listener, shared as a single instance
        public static ViewTreeObserver.OnGlobalLayoutListener getInstance() {
            return instance;
        }

        @Override
        public void onGlobalLayout() {
            // Delegates to the outer static method, which works only on the static views and not
            // on any fragment instance.
            AccountInfoFragment.resizeModelViews();
        }
    }
}
