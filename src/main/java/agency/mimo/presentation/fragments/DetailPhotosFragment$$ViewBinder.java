/*
 * Binds DetailPhotosFragment's empty and content panels and its six photo image views, and nulls
 * those fields on unbind. Each lookup is required, so a layout lacking any of these ids fails
 * during bind.
 */
package agency.mimo.presentation.fragments;

import agency.mimo.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class DetailPhotosFragment$$ViewBinder<T extends DetailPhotosFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
        target.empty = finder.castView(view, R.id.empty, "field 'empty'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        // The slots are collected in fotos_1 to fotos_6 order, and the fragment pairs that order
        // with photo positions. The direct ImageView casts throw ClassCastException if a slot
        // holds another view type.
        target.images = ButterKnife.Finder.listOf(
                (ImageView) finder.findRequiredView(source, R.id.fotos_1, "field 'images'"),
                (ImageView) finder.findRequiredView(source, R.id.fotos_2, "field 'images'"),
                (ImageView) finder.findRequiredView(source, R.id.fotos_3, "field 'images'"),
                (ImageView) finder.findRequiredView(source, R.id.fotos_4, "field 'images'"),
                (ImageView) finder.findRequiredView(source, R.id.fotos_5, "field 'images'"),
                (ImageView) finder.findRequiredView(source, R.id.fotos_6, "field 'images'"));
    }

    @Override
    public void unbind(T target) {
        // bind sets exactly these three fields, so afterwards the fragment holds no views.
        target.empty = null;
        target.content = null;
        target.images = null;
    }
}
