package agency.mimo.presentation.fragments;

import agency.mimo.model.entities.PersonEntity;
import agency.mimo.model.entities.PersonPhotoEntity;

import horses.retrofit2.SuccessCallback;

final class SignUpPersonFragmentLambda9 implements SuccessCallback {
  private final SignUpPersonFragment fragment;

  private final PersonEntity entity;

  SignUpPersonFragmentLambda9(SignUpPersonFragment fragment, PersonEntity entity) {
    this.fragment = fragment;
    this.entity = entity;
  }

  @Override public void done(Object o) {
    fragment.onPhotoUploaded(entity, (PersonPhotoEntity) o);
  }
}
