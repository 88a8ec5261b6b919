package json

/** Gson's field-name annotation under the name the model classes import. */
typealias JsonName = com.google.gson.annotations.SerializedName
