package com.dalsator.video_yygs.MVP;

/**
 * What PublicPersenter reports to: loading shown and hidden around each request, then the body
 * with the request's code, or the failure.
 */
public interface PublicView {
    void showLoading();

    void hideLoading();

    void onSuccess(String body, int code);

    void onError(Throwable e);
}
