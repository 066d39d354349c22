/*
 * These are type aliases, not subclasses, so the SDK's binders and adapters are the library's own
 * types.
 */
package com.syvonix.lib.applet.thirdparty.multitype

/**
 * The SDK's multi-type RecyclerView adapter: the served MultiType library, under the name the
 * SDK imports.
 */
typealias MultiTypeAdapter = com.drakeet.multitype.MultiTypeAdapter

typealias ItemViewBinder<T, VH> = com.drakeet.multitype.ItemViewBinder<T, VH>
