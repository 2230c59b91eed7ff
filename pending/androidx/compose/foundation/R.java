package androidx.compose.foundation;

public final class R {
    private R() {
    }

    public static final class id {
        public static int compose_prefetch_scheduler;

        private id() {
        }

        static {
            compose_prefetch_scheduler = 2131361967;
        }
    }

    public static final class string {
        public static int autofill;
        public static int tooltip_description;
        public static int tooltip_label;

        private string() {
        }

        static {
            autofill = 2131951704;
            tooltip_description = 2131952178;
            tooltip_label = 2131952179;
        }
    }
}
