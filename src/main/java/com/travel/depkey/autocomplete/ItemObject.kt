/*
 * Serializable holder for a row's name, an optional sub name and code, and display flags. Each
 * constructor fills a subset, and the hasSubName and hasCode flags record whether those texts were
 * supplied.
 */
package com.travel.depkey.autocomplete

import java.io.Serializable

class ItemObject : Serializable {
    var Name: String = ""
    var SubName: String = ""
    var Code: String = ""

    var isHeading = false
    var hasSubName = false
    var hasCode = false

    var hasNameHidden = false

    constructor(Name: String) {
        this.Name = Name
    }

    constructor(Name: String, isHeading: Boolean) {
        this.Name = Name
        this.isHeading = isHeading
    }

    constructor(Name: String, SubName: String, hasSubName: Boolean) {
        this.Name = Name
        this.SubName = SubName
        this.hasSubName = hasSubName
    }

    /**
     * hasSubName stays false here even though SubName is set.
     */
    constructor(Name: String, SubName: String, isHeading: Boolean, hasNameHidden: Boolean) {
        this.Name = Name
        this.SubName = SubName
        this.isHeading = isHeading
        this.hasNameHidden = hasNameHidden
    }

    /**
     * Two strings resolve to this overload, so the second string becomes Code rather than SubName.
     * A name with a sub name needs the Boolean form.
     */
    constructor(Name: String, Code: String) {
        this.Name = Name
        this.Code = Code
        this.hasCode = true
    }

    /**
     * The only form that sets both flags true.
     */
    constructor(Name: String, SubName: String, code: String) {
        this.Name = Name
        this.SubName = SubName
        this.hasSubName = true
        this.Code = code
        this.hasCode = true
    }
}
