package yh

/** The rationale prompt's request (proceed or cancel), under the short name some files name it by. */
typealias b_2 = permissions.dispatcher.PermissionRequest
