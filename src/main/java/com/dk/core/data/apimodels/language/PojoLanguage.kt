/*
 * The reply holding a list of languages; data stays null if absent.
 */
package com.dk.core.data.apimodels.language

class PojoLanguage {
    var data: List<LanguageData>? = null
}
