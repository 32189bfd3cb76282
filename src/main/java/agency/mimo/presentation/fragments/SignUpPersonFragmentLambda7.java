package agency.mimo.presentation.fragments;

import agency.mimo.model.entities.PersonEntity;

import horses.retrofit2.SuccessCallback;

final class SignUpPersonFragmentLambda7 implements SuccessCallback {
  private final SignUpPersonFragment fragment;

  SignUpPersonFragmentLambda7(SignUpPersonFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void done(Object o) {
    fragment.updatePicture((PersonEntity) o);
  }

}
