/*
 * Binds DetailInfoFragment's view fields to the views of its layout, and clears them again, under
 * ButterKnife's ViewBinder contract. bind looks up each view by resource id through the given
 * Finder and casts it to the field's type. It then gathers nine of the same measurement views into
 * the modelViews list. unbind nulls every field that bind sets, so the fields read null until the
 * next bind. bind needs a source that already holds every listed id.
 */
package agency.mimo.presentation.fragments;

import agency.mimo.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * The binder writes the target's fields directly, so those fields on DetailInfoFragment cannot be
 * private.
 */
public class DetailInfoFragment$$ViewBinder<T extends DetailInfoFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the Finder searches. Every lookup is required, so a layout missing any
     * id makes findRequiredView fail with the quoted field description instead of leaving that
     * field null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for each lookup. Each found view goes to castView before
        // the next lookup overwrites it.
        View view;
        // The third argument only labels the field in the error raised when the id is missing or
        // the cast fails.
        view = finder.findRequiredView(source, R.id.fullName, "field 'fullName'");
        // castView's result type is inferred from the field being assigned. A view of the wrong
        // class at this id therefore fails here, at bind time, rather than later inside the
        // fragment.
        target.fullName = finder.castView(view, R.id.fullName, "field 'fullName'");
        view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
        target.sex = finder.castView(view, R.id.sex, "field 'sex'");
        view = finder.findRequiredView(source, R.id.description, "field 'description'");
        target.description = finder.castView(view, R.id.description, "field 'description'");
        view = finder.findRequiredView(source, R.id.birth, "field 'birth'");
        target.birth = finder.castView(view, R.id.birth, "field 'birth'");
        view = finder.findRequiredView(source, R.id.country, "field 'country'");
        target.country = finder.castView(view, R.id.country, "field 'country'");
        view = finder.findRequiredView(source, R.id.language, "field 'language'");
        target.language = finder.castView(view, R.id.language, "field 'language'");
        view = finder.findRequiredView(source, R.id.model, "field 'model'");
        target.model = finder.castView(view, R.id.model, "field 'model'");
        view = finder.findRequiredView(source, R.id.modelSubcategory, "field 'modelSubcategory'");
        target.modelSubcategory = finder.castView(view, R.id.modelSubcategory, "field 'modelSubcategory'");
        view = finder.findRequiredView(source, R.id.modelEthnicity, "field 'modelEthnicity'");
        target.modelEthnicity = finder.castView(view, R.id.modelEthnicity, "field 'modelEthnicity'");
        view = finder.findRequiredView(source, R.id.modelType, "field 'modelType'");
        target.modelType = finder.castView(view, R.id.modelType, "field 'modelType'");
        view = finder.findRequiredView(source, R.id.modelHair, "field 'modelHair'");
        target.modelHair = finder.castView(view, R.id.modelHair, "field 'modelHair'");
        view = finder.findRequiredView(source, R.id.modelEye, "field 'modelEye'");
        target.modelEye = finder.castView(view, R.id.modelEye, "field 'modelEye'");
        // grid is bound like the text fields, but its type comes from the field's declaration, not
        // from this binder.
        view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
        target.grid = finder.castView(view, R.id.grid, "field 'grid'");
        view = finder.findRequiredView(source, R.id.height, "field 'height'");
        target.height = finder.castView(view, R.id.height, "field 'height'");
        view = finder.findRequiredView(source, R.id.chest, "field 'chest'");
        target.chest = finder.castView(view, R.id.chest, "field 'chest'");
        view = finder.findRequiredView(source, R.id.waist, "field 'waist'");
        target.waist = finder.castView(view, R.id.waist, "field 'waist'");
        view = finder.findRequiredView(source, R.id.hips, "field 'hips'");
        target.hips = finder.castView(view, R.id.hips, "field 'hips'");
        // The ids from here to sizetrousers are all lower case while the fields are camel case.
        // The description strings follow the field names, so an error names the field, not the id.
        view = finder.findRequiredView(source, R.id.dresssize, "field 'dressSize'");
        target.dressSize = finder.castView(view, R.id.dresssize, "field 'dressSize'");
        view = finder.findRequiredView(source, R.id.sizejacket, "field 'sizeJacket'");
        target.sizeJacket = finder.castView(view, R.id.sizejacket, "field 'sizeJacket'");
        view = finder.findRequiredView(source, R.id.sizeneck, "field 'sizeNeck'");
        target.sizeNeck = finder.castView(view, R.id.sizeneck, "field 'sizeNeck'");
        view = finder.findRequiredView(source, R.id.sizeshoes, "field 'sizeShoes'");
        target.sizeShoes = finder.castView(view, R.id.sizeshoes, "field 'sizeShoes'");
        view = finder.findRequiredView(source, R.id.sizetrousers, "field 'sizeTrousers'");
        target.sizeTrousers = finder.castView(view, R.id.sizetrousers, "field 'sizeTrousers'");
        view = finder.findRequiredView(source, R.id.artist, "field 'artist'");
        target.artist = finder.castView(view, R.id.artist, "field 'artist'");
        view = finder.findRequiredView(source, R.id.artSubcategory, "field 'artSubcategory'");
        target.artSubcategory = finder.castView(view, R.id.artSubcategory, "field 'artSubcategory'");
        view = finder.findRequiredView(source, R.id.artArt, "field 'artArt'");
        target.artArt = finder.castView(view, R.id.artArt, "field 'artArt'");
        view = finder.findRequiredView(source, R.id.artDance, "field 'artDance'");
        target.artDance = finder.castView(view, R.id.artDance, "field 'artDance'");
        view = finder.findRequiredView(source, R.id.actor, "field 'actor'");
        target.actor = finder.castView(view, R.id.actor, "field 'actor'");
        view = finder.findRequiredView(source, R.id.actorSubcategory, "field 'actorSubcategory'");
        target.actorSubcategory = finder.castView(view, R.id.actorSubcategory, "field 'actorSubcategory'");
        view = finder.findRequiredView(source, R.id.actorEthnicity, "field 'actorEthnicity'");
        target.actorEthnicity = finder.castView(view, R.id.actorEthnicity, "field 'actorEthnicity'");
        view = finder.findRequiredView(source, R.id.actorHeight, "field 'actorHeight'");
        target.actorHeight = finder.castView(view, R.id.actorHeight, "field 'actorHeight'");
        view = finder.findRequiredView(source, R.id.music, "field 'music'");
        target.music = finder.castView(view, R.id.music, "field 'music'");
        view = finder.findRequiredView(source, R.id.musicSubcategory, "field 'musicSubcategory'");
        target.musicSubcategory = finder.castView(view, R.id.musicSubcategory, "field 'musicSubcategory'");
        view = finder.findRequiredView(source, R.id.musicStyles, "field 'musicStyles'");
        target.musicStyles = finder.castView(view, R.id.musicStyles, "field 'musicStyles'");
        view = finder.findRequiredView(source, R.id.musicInstruments, "field 'musicInstruments'");
        target.musicInstruments = finder.castView(view, R.id.musicInstruments, "field 'musicInstruments'");
        view = finder.findRequiredView(source, R.id.musicDance, "field 'musicDance'");
        target.musicDance = finder.castView(view, R.id.musicDance, "field 'musicDance'");
        view = finder.findRequiredView(source, R.id.youtuber, "field 'youtuber'");
        target.youtuber = finder.castView(view, R.id.youtuber, "field 'youtuber'");
        view = finder.findRequiredView(source, R.id.youtuberSubcategory, "field 'youtuberSubcategory'");
        target.youtuberSubcategory = finder.castView(view, R.id.youtuberSubcategory, "field 'youtuberSubcategory'");
        view = finder.findRequiredView(source, R.id.channelYoutube, "field 'channelYoutube'");
        target.channelYoutube = finder.castView(view, R.id.channelYoutube, "field 'channelYoutube'");
        view = finder.findRequiredView(source, R.id.channelTwitch, "field 'channelTwitch'");
        target.channelTwitch = finder.castView(view, R.id.channelTwitch, "field 'channelTwitch'");
        view = finder.findRequiredView(source, R.id.channelVine, "field 'channelVine'");
        target.channelVine = finder.castView(view, R.id.channelVine, "field 'channelVine'");
        // The list repeats the lookups of height through sizetrousers, so each element is the same
        // view object already stored in the matching single field. Changing one of those ids means
        // changing it in both places. Every element carries the description 'modelViews', so a
        // missing view reports the list rather than the single field. These direct TextView casts
        // throw ClassCastException themselves instead of going through castView.
        target.modelViews = ButterKnife.Finder.listOf(
                (TextView) finder.findRequiredView(source, R.id.height, "field 'modelViews'"),
                (TextView) finder.findRequiredView(source, R.id.chest, "field 'modelViews'"),
                (TextView) finder.findRequiredView(source, R.id.waist, "field 'modelViews'"),
                (TextView) finder.findRequiredView(source, R.id.hips, "field 'modelViews'"),
                (TextView) finder.findRequiredView(source, R.id.dresssize, "field 'modelViews'"),
                (TextView) finder.findRequiredView(source, R.id.sizejacket, "field 'modelViews'"),
                (TextView) finder.findRequiredView(source, R.id.sizeneck, "field 'modelViews'"),
                (TextView) finder.findRequiredView(source, R.id.sizeshoes, "field 'modelViews'"),
                (TextView) finder.findRequiredView(source, R.id.sizetrousers, "field 'modelViews'"));
    }

    /**
     * unbind only drops references held by the fragment. It touches neither the views nor the
     * contents of the list, and it leaves the fields null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        // The order mirrors bind. Any field added to bind needs a matching null here, or it keeps
        // pointing at the old view after unbind.
        target.fullName = null;
        target.sex = null;
        target.description = null;
        target.birth = null;
        target.country = null;
        target.language = null;
        target.model = null;
        target.modelSubcategory = null;
        target.modelEthnicity = null;
        target.modelType = null;
        target.modelHair = null;
        target.modelEye = null;
        target.grid = null;
        // height through sizeTrousers are also elements of modelViews, so the views stay reachable
        // through that list until it is nulled at the end.
        target.height = null;
        target.chest = null;
        target.waist = null;
        target.hips = null;
        target.dressSize = null;
        target.sizeJacket = null;
        target.sizeNeck = null;
        target.sizeShoes = null;
        target.sizeTrousers = null;
        target.artist = null;
        target.artSubcategory = null;
        target.artArt = null;
        target.artDance = null;
        target.actor = null;
        target.actorSubcategory = null;
        target.actorEthnicity = null;
        target.actorHeight = null;
        target.music = null;
        target.musicSubcategory = null;
        target.musicStyles = null;
        target.musicInstruments = null;
        target.musicDance = null;
        target.youtuber = null;
        target.youtuberSubcategory = null;
        target.channelYoutube = null;
        target.channelTwitch = null;
        target.channelVine = null;
        // Nulling the list drops its reference to the nine measurement views, which have already
        // lost their single-field references above.
        target.modelViews = null;
    }
}
