// Stand-in for quick-transfer (com.github.liuyueyi.quick.transfer), not served by Maven Central:
// the conversion direction.
package com.github.liuyueyi.quick.transfer.constants

enum class TransType {
    SIMPLE_TO_TRADITIONAL,
    TRADITIONAL_TO_SIMPLE,
}
