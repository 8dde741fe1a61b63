package com.cynorix.main.data.model.json

internal data class Title(
      val fontStyle: String,
      val fontColor: String

)
