/*
 * Holds symptom data nested two levels deep: the top object has a list of level-one entries, and
 * each of those has a list of level-two entries that carry a name.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class SymptomResBean {
    private List<SymptomLevel1Bean> symptomLevel1;

    public List<SymptomLevel1Bean> getSymptomLevel1() {
        return symptomLevel1;
    }

    public static class SymptomLevel1Bean {
        private List<SymptomLevel2Bean> symptomLevel2;

        public List<SymptomLevel2Bean> getSymptomLevel2() {
            return symptomLevel2;
        }

        public static class SymptomLevel2Bean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
