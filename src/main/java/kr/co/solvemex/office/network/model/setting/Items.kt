package kr.co.solvemex.office.network.model.setting

/**
 * The list cannot be null, so at least one item element is needed to parse.
 */
data class Items(val item:List<Item>)
