package kr.co.solvemex.office;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }
    }

    public static final class animator {
        private animator() {
        }
    }

    public static final class array {
        private array() {
        }
    }

    public static final class attr {
        private attr() {
            super();
        }
    }

    public static final class bool {
        private bool() {
        }
    }

    public static final class color {
        private color() {
            super();
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class drawable {
        private drawable() {
            super();
        }
    }

    public static final class id {
        private id() {
        }
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class interpolator {
        private interpolator() {
        }
    }

    public static final class layout {
        private layout() {
        }
    }

    public static final class mipmap {
        private mipmap() {
            super();
        }
    }

    public static final class plurals {
        private plurals() {
        }
    }

    public static final class raw {
        private raw() {
        }
    }

    public static final class string {
        private string() {
            super();
        }
    }

    public static final class style {
        private style() {
            super();
        }
    }

    public static final class styleable {
        public static final int[] PrimaryAttrs = {2130969101};
        public static final int[] StateAttrs = {2130969100, 2130969102, 2130969127, 2130969216, 2130969223, 2130969334};
        public static final int[] ExtraAttrs = {2130969352};
        public static final int[] ViewAttrs = {2130968641, 2130968959, 2130968998, 2130968999, 2130969000, 2130969091,
                2130969096, 2130969431, 2130969480, 2130969481, 2130969482, 2130969488};

        private styleable() {
        }
    }

    public static final class xml {
        private xml() {
        }
    }

}
