package agency.mimo.presentation.fragments;

import horses.retrofit2.ErrorCallback;

final class SignUpPersonFragmentLambda8 implements ErrorCallback {
  private final SignUpPersonFragment fragment;

  SignUpPersonFragmentLambda8(SignUpPersonFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void failure() {
    fragment.onPersonError();
  }
}
