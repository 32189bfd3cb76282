/*
 * Connects an account-info fragment to its layout: bind finds each view by id and stores it in a
 * field of the fragment, sets a click handler on the talents view that calls onClickTalent, and
 * gathers the nine body-measurement TextViews into the modelViews list so they can be handled
 * together. Unbind sets every field it filled, the list included, back to null. The fragment's
 * fields must not be private, because they are assigned directly from this class in the same
 * package.
 */
package agency.mimo.presentation.fragments;

import agency.mimo.R;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T may be AccountInfoFragment or any subclass of it, so a subclass shares these bindings.
 */
public class AccountInfoFragment$$ViewBinder<T extends agency.mimo.presentation.fragments.AccountInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value matters only between a find and the cast
    // that follows it.
    View view;
    // The quoted text "field 'fullName'" only names the field in the error raised when the lookup
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.fullName, "field 'fullName'");
    target.fullName = finder.<TextView>castView(view, R.id.fullName, "field 'fullName'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.<TextView>castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.birth, "field 'birth'");
    target.birth = finder.<TextView>castView(view, R.id.birth, "field 'birth'");
    view = finder.findRequiredView(source, R.id.country, "field 'country'");
    target.country = finder.<TextView>castView(view, R.id.country, "field 'country'");
    view = finder.findRequiredView(source, R.id.language, "field 'language'");
    target.language = finder.<TextView>castView(view, R.id.language, "field 'language'");
    view = finder.findRequiredView(source, R.id.model, "field 'model'");
    // model, artist, actor, music and youtuber are CardViews, one per talent category, each
    // followed by the TextViews shown inside it.
    target.model = finder.<CardView>castView(view, R.id.model, "field 'model'");
    view = finder.findRequiredView(source, R.id.modelSubcategory, "field 'modelSubcategory'");
    target.modelSubcategory = finder.<TextView>castView(view, R.id.modelSubcategory, "field 'modelSubcategory'");
    view = finder.findRequiredView(source, R.id.modelEthnicity, "field 'modelEthnicity'");
    target.modelEthnicity = finder.<TextView>castView(view, R.id.modelEthnicity, "field 'modelEthnicity'");
    view = finder.findRequiredView(source, R.id.modelType, "field 'modelType'");
    target.modelType = finder.<TextView>castView(view, R.id.modelType, "field 'modelType'");
    view = finder.findRequiredView(source, R.id.modelHair, "field 'modelHair'");
    target.modelHair = finder.<TextView>castView(view, R.id.modelHair, "field 'modelHair'");
    view = finder.findRequiredView(source, R.id.modelEye, "field 'modelEye'");
    target.modelEye = finder.<TextView>castView(view, R.id.modelEye, "field 'modelEye'");
    view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
    target.grid = finder.<GridLayout>castView(view, R.id.grid, "field 'grid'");
    // height through sizeTrousers are looked up again for modelViews below, so each of these nine
    // views is reachable both by its own field and through the list.
    view = finder.findRequiredView(source, R.id.height, "field 'height'");
    target.height = finder.<TextView>castView(view, R.id.height, "field 'height'");
    view = finder.findRequiredView(source, R.id.chest, "field 'chest'");
    target.chest = finder.<TextView>castView(view, R.id.chest, "field 'chest'");
    view = finder.findRequiredView(source, R.id.waist, "field 'waist'");
    target.waist = finder.<TextView>castView(view, R.id.waist, "field 'waist'");
    view = finder.findRequiredView(source, R.id.hips, "field 'hips'");
    target.hips = finder.<TextView>castView(view, R.id.hips, "field 'hips'");
    // The id is all lower case while the field is camel case, so R.id.dresssize fills dressSize;
    // the quoted name follows the field, not the id.
    view = finder.findRequiredView(source, R.id.dresssize, "field 'dressSize'");
    target.dressSize = finder.<TextView>castView(view, R.id.dresssize, "field 'dressSize'");
    view = finder.findRequiredView(source, R.id.sizejacket, "field 'sizeJacket'");
    target.sizeJacket = finder.<TextView>castView(view, R.id.sizejacket, "field 'sizeJacket'");
    view = finder.findRequiredView(source, R.id.sizeneck, "field 'sizeNeck'");
    target.sizeNeck = finder.<TextView>castView(view, R.id.sizeneck, "field 'sizeNeck'");
    view = finder.findRequiredView(source, R.id.sizeshoes, "field 'sizeShoes'");
    target.sizeShoes = finder.<TextView>castView(view, R.id.sizeshoes, "field 'sizeShoes'");
    view = finder.findRequiredView(source, R.id.sizetrousers, "field 'sizeTrousers'");
    target.sizeTrousers = finder.<TextView>castView(view, R.id.sizetrousers, "field 'sizeTrousers'");
    view = finder.findRequiredView(source, R.id.artist, "field 'artist'");
    target.artist = finder.<CardView>castView(view, R.id.artist, "field 'artist'");
    view = finder.findRequiredView(source, R.id.artSubcategory, "field 'artSubcategory'");
    target.artSubcategory = finder.<TextView>castView(view, R.id.artSubcategory, "field 'artSubcategory'");
    view = finder.findRequiredView(source, R.id.artArt, "field 'artArt'");
    target.artArt = finder.<TextView>castView(view, R.id.artArt, "field 'artArt'");
    view = finder.findRequiredView(source, R.id.artDance, "field 'artDance'");
    target.artDance = finder.<TextView>castView(view, R.id.artDance, "field 'artDance'");
    view = finder.findRequiredView(source, R.id.actor, "field 'actor'");
    target.actor = finder.<CardView>castView(view, R.id.actor, "field 'actor'");
    view = finder.findRequiredView(source, R.id.actorSubcategory, "field 'actorSubcategory'");
    target.actorSubcategory = finder.<TextView>castView(view, R.id.actorSubcategory, "field 'actorSubcategory'");
    view = finder.findRequiredView(source, R.id.actorEthnicity, "field 'actorEthnicity'");
    target.actorEthnicity = finder.<TextView>castView(view, R.id.actorEthnicity, "field 'actorEthnicity'");
    view = finder.findRequiredView(source, R.id.actorHeight, "field 'actorHeight'");
    target.actorHeight = finder.<TextView>castView(view, R.id.actorHeight, "field 'actorHeight'");
    view = finder.findRequiredView(source, R.id.music, "field 'music'");
    target.music = finder.<CardView>castView(view, R.id.music, "field 'music'");
    view = finder.findRequiredView(source, R.id.musicSubcategory, "field 'musicSubcategory'");
    target.musicSubcategory = finder.<TextView>castView(view, R.id.musicSubcategory, "field 'musicSubcategory'");
    view = finder.findRequiredView(source, R.id.musicStyles, "field 'musicStyles'");
    target.musicStyles = finder.<TextView>castView(view, R.id.musicStyles, "field 'musicStyles'");
    view = finder.findRequiredView(source, R.id.musicInstruments, "field 'musicInstruments'");
    target.musicInstruments = finder.<TextView>castView(view, R.id.musicInstruments, "field 'musicInstruments'");
    view = finder.findRequiredView(source, R.id.musicDance, "field 'musicDance'");
    target.musicDance = finder.<TextView>castView(view, R.id.musicDance, "field 'musicDance'");
    view = finder.findRequiredView(source, R.id.youtuber, "field 'youtuber'");
    target.youtuber = finder.<CardView>castView(view, R.id.youtuber, "field 'youtuber'");
    view = finder.findRequiredView(source, R.id.youtuberSubcategory, "field 'youtuberSubcategory'");
    target.youtuberSubcategory = finder.<TextView>castView(view, R.id.youtuberSubcategory, "field 'youtuberSubcategory'");
    view = finder.findRequiredView(source, R.id.channelYoutube, "field 'channelYoutube'");
    target.channelYoutube = finder.<TextView>castView(view, R.id.channelYoutube, "field 'channelYoutube'");
    view = finder.findRequiredView(source, R.id.channelTwitch, "field 'channelTwitch'");
    target.channelTwitch = finder.<TextView>castView(view, R.id.channelTwitch, "field 'channelTwitch'");
    view = finder.findRequiredView(source, R.id.channelVine, "field 'channelVine'");
    target.channelVine = finder.<TextView>castView(view, R.id.channelVine, "field 'channelVine'");
    // The message says "method 'onClickTalent'" because this lookup serves a click handler, not a
    // field; the view itself is not stored anywhere.
    view = finder.findRequiredView(source, R.id.talents, "method 'onClickTalent'");
    // DebouncingOnClickListener ignores clicks that come before its re-enable step has run on the
    // main thread, so a fast double tap calls onClickTalent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        // target is declared final in bind so this anonymous listener can capture it.
        target.onClickTalent();
      }
    });
    // The same nine ids are found again, so the list holds the very views in height, chest, waist,
    // hips, dressSize, sizeJacket, sizeNeck, sizeShoes and sizeTrousers, in that order; the
    // message names modelViews because that is the field being filled.
    target.modelViews = ButterKnife.Finder.listOf(
      finder.<TextView>findRequiredView(source, R.id.height, "field 'modelViews'"), 
      finder.<TextView>findRequiredView(source, R.id.chest, "field 'modelViews'"), 
      finder.<TextView>findRequiredView(source, R.id.waist, "field 'modelViews'"), 
      finder.<TextView>findRequiredView(source, R.id.hips, "field 'modelViews'"), 
      finder.<TextView>findRequiredView(source, R.id.dresssize, "field 'modelViews'"), 
      finder.<TextView>findRequiredView(source, R.id.sizejacket, "field 'modelViews'"), 
      finder.<TextView>findRequiredView(source, R.id.sizeneck, "field 'modelViews'"), 
      finder.<TextView>findRequiredView(source, R.id.sizeshoes, "field 'modelViews'"), 
      finder.<TextView>findRequiredView(source, R.id.sizetrousers, "field 'modelViews'")
    );
  }

  /**
   * Sets all 40 fields bound above back to null so the fragment keeps no reference to these views;
   * the talents click listener lives on the view, not in a field, so it is left as it is.
   */
  @Override
  public void unbind(T target) {
    target.fullName = null;
    target.sex = null;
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
    // Clearing the list as well as the nine single fields drops every reference the fragment holds
    // to the measurement views.
    target.modelViews = null;
  }
}
