package agency.mimo.presentation.fragments;

import agency.mimo.R;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DetailInfoFragment$$ViewBinder<T extends DetailInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fullName, "field 'fullName'");
        target.fullName = (TextView) finder.castView(view, R.id.fullName, "field 'fullName'");
        view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
        target.sex = (TextView) finder.castView(view, R.id.sex, "field 'sex'");
        view = finder.findRequiredView(source, R.id.description, "field 'description'");
        target.description = (TextView) finder.castView(view, R.id.description, "field 'description'");
        view = finder.findRequiredView(source, R.id.birth, "field 'birth'");
        target.birth = (TextView) finder.castView(view, R.id.birth, "field 'birth'");
        view = finder.findRequiredView(source, R.id.country, "field 'country'");
        target.country = (TextView) finder.castView(view, R.id.country, "field 'country'");
        view = finder.findRequiredView(source, R.id.language, "field 'language'");
        target.language = (TextView) finder.castView(view, R.id.language, "field 'language'");
        view = finder.findRequiredView(source, R.id.model, "field 'model'");
        target.model = (CardView) finder.castView(view, R.id.model, "field 'model'");
        view = finder.findRequiredView(source, R.id.modelSubcategory, "field 'modelSubcategory'");
        target.modelSubcategory = (TextView) finder.castView(view, R.id.modelSubcategory, "field 'modelSubcategory'");
        view = finder.findRequiredView(source, R.id.modelEthnicity, "field 'modelEthnicity'");
        target.modelEthnicity = (TextView) finder.castView(view, R.id.modelEthnicity, "field 'modelEthnicity'");
        view = finder.findRequiredView(source, R.id.modelType, "field 'modelType'");
        target.modelType = (TextView) finder.castView(view, R.id.modelType, "field 'modelType'");
        view = finder.findRequiredView(source, R.id.modelHair, "field 'modelHair'");
        target.modelHair = (TextView) finder.castView(view, R.id.modelHair, "field 'modelHair'");
        view = finder.findRequiredView(source, R.id.modelEye, "field 'modelEye'");
        target.modelEye = (TextView) finder.castView(view, R.id.modelEye, "field 'modelEye'");
        view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
        target.grid = (GridLayout) finder.castView(view, R.id.grid, "field 'grid'");
        view = finder.findRequiredView(source, R.id.height, "field 'height'");
        target.height = (TextView) finder.castView(view, R.id.height, "field 'height'");
        view = finder.findRequiredView(source, R.id.chest, "field 'chest'");
        target.chest = (TextView) finder.castView(view, R.id.chest, "field 'chest'");
        view = finder.findRequiredView(source, R.id.waist, "field 'waist'");
        target.waist = (TextView) finder.castView(view, R.id.waist, "field 'waist'");
        view = finder.findRequiredView(source, R.id.hips, "field 'hips'");
        target.hips = (TextView) finder.castView(view, R.id.hips, "field 'hips'");
        view = finder.findRequiredView(source, R.id.dresssize, "field 'dressSize'");
        target.dressSize = (TextView) finder.castView(view, R.id.dresssize, "field 'dressSize'");
        view = finder.findRequiredView(source, R.id.sizejacket, "field 'sizeJacket'");
        target.sizeJacket = (TextView) finder.castView(view, R.id.sizejacket, "field 'sizeJacket'");
        view = finder.findRequiredView(source, R.id.sizeneck, "field 'sizeNeck'");
        target.sizeNeck = (TextView) finder.castView(view, R.id.sizeneck, "field 'sizeNeck'");
        view = finder.findRequiredView(source, R.id.sizeshoes, "field 'sizeShoes'");
        target.sizeShoes = (TextView) finder.castView(view, R.id.sizeshoes, "field 'sizeShoes'");
        view = finder.findRequiredView(source, R.id.sizetrousers, "field 'sizeTrousers'");
        target.sizeTrousers = (TextView) finder.castView(view, R.id.sizetrousers, "field 'sizeTrousers'");
        view = finder.findRequiredView(source, R.id.artist, "field 'artist'");
        target.artist = (CardView) finder.castView(view, R.id.artist, "field 'artist'");
        view = finder.findRequiredView(source, R.id.artSubcategory, "field 'artSubcategory'");
        target.artSubcategory = (TextView) finder.castView(view, R.id.artSubcategory, "field 'artSubcategory'");
        view = finder.findRequiredView(source, R.id.artArt, "field 'artArt'");
        target.artArt = (TextView) finder.castView(view, R.id.artArt, "field 'artArt'");
        view = finder.findRequiredView(source, R.id.artDance, "field 'artDance'");
        target.artDance = (TextView) finder.castView(view, R.id.artDance, "field 'artDance'");
        view = finder.findRequiredView(source, R.id.actor, "field 'actor'");
        target.actor = (CardView) finder.castView(view, R.id.actor, "field 'actor'");
        view = finder.findRequiredView(source, R.id.actorSubcategory, "field 'actorSubcategory'");
        target.actorSubcategory = (TextView) finder.castView(view, R.id.actorSubcategory, "field 'actorSubcategory'");
        view = finder.findRequiredView(source, R.id.actorEthnicity, "field 'actorEthnicity'");
        target.actorEthnicity = (TextView) finder.castView(view, R.id.actorEthnicity, "field 'actorEthnicity'");
        view = finder.findRequiredView(source, R.id.actorHeight, "field 'actorHeight'");
        target.actorHeight = (TextView) finder.castView(view, R.id.actorHeight, "field 'actorHeight'");
        view = finder.findRequiredView(source, R.id.music, "field 'music'");
        target.music = (CardView) finder.castView(view, R.id.music, "field 'music'");
        view = finder.findRequiredView(source, R.id.musicSubcategory, "field 'musicSubcategory'");
        target.musicSubcategory = (TextView) finder.castView(view, R.id.musicSubcategory, "field 'musicSubcategory'");
        view = finder.findRequiredView(source, R.id.musicStyles, "field 'musicStyles'");
        target.musicStyles = (TextView) finder.castView(view, R.id.musicStyles, "field 'musicStyles'");
        view = finder.findRequiredView(source, R.id.musicInstruments, "field 'musicInstruments'");
        target.musicInstruments = (TextView) finder.castView(view, R.id.musicInstruments, "field 'musicInstruments'");
        view = finder.findRequiredView(source, R.id.musicDance, "field 'musicDance'");
        target.musicDance = (TextView) finder.castView(view, R.id.musicDance, "field 'musicDance'");
        view = finder.findRequiredView(source, R.id.youtuber, "field 'youtuber'");
        target.youtuber = (CardView) finder.castView(view, R.id.youtuber, "field 'youtuber'");
        view = finder.findRequiredView(source, R.id.youtuberSubcategory, "field 'youtuberSubcategory'");
        target.youtuberSubcategory = (TextView) finder.castView(view, R.id.youtuberSubcategory, "field 'youtuberSubcategory'");
        view = finder.findRequiredView(source, R.id.channelYoutube, "field 'channelYoutube'");
        target.channelYoutube = (TextView) finder.castView(view, R.id.channelYoutube, "field 'channelYoutube'");
        view = finder.findRequiredView(source, R.id.channelTwitch, "field 'channelTwitch'");
        target.channelTwitch = (TextView) finder.castView(view, R.id.channelTwitch, "field 'channelTwitch'");
        view = finder.findRequiredView(source, R.id.channelVine, "field 'channelVine'");
        target.channelVine = (TextView) finder.castView(view, R.id.channelVine, "field 'channelVine'");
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

    @Override
    public void unbind(T target) {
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
        target.modelViews = null;
    }
}
