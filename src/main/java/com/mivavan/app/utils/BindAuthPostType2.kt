/*
 * Gson type token that keeps ApiResponse<UserAuth> as a full generic type for parsing.
 */
package com.mivavan.app.utils

class BindAuthPostType2 : com.google.gson.reflect.TypeToken<SummitApiUtil.ApiResponse<SummitApiUtil.UserAuth>>()
