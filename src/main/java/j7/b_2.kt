package j7

/** Gson's field-name annotation under the name the model classes import. */
typealias b_2 = com.google.gson.annotations.SerializedName
