package com.mivavan.app.service.zipservice

import java.io.OutputStream

/** The stream a zip entry is being written to (OutStreamAdapter mode 1). */
class ZipOutputHolder(@JvmField var outputStream: OutputStream?)

/** The stream a tar entry is being written to (OutStreamAdapter's other mode). */
class TarOutputHolder(@JvmField var outputStream: OutputStream?)
